/*
 * Runtime-visible annotation for fields, methods and other annotations that carries one boolean.
 * The value defaults to true, so using the annotation bare turns the option on.
 */
package app.dungeon;

import java.lang.annotation.Documented;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Optional boolean data for properties.
 */
@Target({
        ElementType.ANNOTATION_TYPE,
        ElementType.METHOD,
        ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Toggle {
    boolean value() default true;
}
