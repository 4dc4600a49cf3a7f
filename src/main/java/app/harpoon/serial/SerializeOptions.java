/*
 * Runtime-retained annotation for types and for other annotations. It groups SerializeUsing and
 * SerializeWith lists with an enabled flag that defaults to false, so it can also sit on a
 * meta-annotation.
 */
package app.harpoon.serial;

import java.lang.annotation.Documented;

import json.serialization.SerializeWith;

import app.json.generator.SerializeUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.Hook;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Documented
public @interface SerializeOptions {
    @Hook
    SerializeUsing[] using() default {};

    @Hook
    boolean enabled() default false;

    @Hook
    SerializeWith[] with() default {};
}
