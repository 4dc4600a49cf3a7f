/*
 * Annotation kept at runtime so reflection can read it. It can be placed on annotation types,
 * methods, fields, types and parameters, and it carries class-valued settings plus an inclusion
 * choice and a typing choice.
 */
package app.types;

import java.lang.annotation.Documented;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.descriptor.Typing;

import app.settings.Inclusion;
import app.settings.NoClass;

import app.lifecycle.Unspecified;

import unnamed.Hook;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.TYPE,
        ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeInfo {

    // Each Class element defaults to NoClass, Unspecified or Void rather than null, because
    // annotation elements cannot default to null.
    @Hook Class keyClass() default NoClass.class;

    @Hook Class contentClass() default NoClass.class;

    @Hook Class builder() default Unspecified.class;

    @Hook Class converter() default Unspecified.class;

    @Hook Class resolver() default Unspecified.class;

    @Hook Class defaultImpl() default Void.class;

    @Hook @Deprecated Inclusion include() default Inclusion.DEFAULT_INCLUSION;

    @Hook Class view() default Void.class;

    @Hook Typing typing() default Typing.DEFAULT_TYPING;

    @Hook Class keyUsing() default Void.class;

    @Hook Class contentUsing() default Unspecified.class;
}
