/*
 * A runtime-retained annotation for annotation types, methods, fields, types and parameters. It
 * names the serializer, converter and resolver classes for an element, for its map keys and for
 * its contents. Every member has a default, so a use sets only the members it needs.
 */
package json.serialization;

import app.json.binding.NoSerializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.settings.NoConverter;

import json.type.NoResolver;

import unnamed.Hook;

/**
 * Annotation that selects serializer, resolver and converter classes
 * for the annotated element.
 */
@Target(value = { ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.TYPE, ElementType.PARAMETER })
@Retention(value = RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface SerializeWith
{
    // Defaults differ by member: some are Void.class, others NoSerializer, NoResolver or
    // NoConverter, so code reading a member must test for that member's own default.
    @Hook
    public Class serializer() default NoSerializer.class;

    @Hook
    public Class keySerializer() default Void.class;

    @Hook
    public Class typeResolver() default NoResolver.class;

    @Hook
    public Class converter() default NoConverter.class;
    @Hook
    public Class contentConverter() default Void.class;
    @Hook
    public Class contentResolver() default NoResolver.class;

    @Hook
    public Class keyConverter() default NoConverter.class;

    @Hook
    public Class keyTypeResolver() default Void.class;
    @Hook
    public Class contentSerializer() default Void.class;
}
