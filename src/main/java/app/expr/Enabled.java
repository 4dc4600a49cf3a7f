/*
 * A runtime-retained marker for types and other annotations. Its value flag defaults to true and
 * can be read back by reflection.
 */
package app.expr;

import java.lang.annotation.Documented;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.Hook;

@Documented
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Enabled {

    @Hook
    boolean value() default true;
}
