/*
 * A documented, runtime-visible annotation for methods and other annotations, holding one optional
 * string value.
 */
package app.json.core;

import java.lang.annotation.Documented;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.Hook;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
@Documented
public @interface Label {
    @Hook
    String value() default "";
}
