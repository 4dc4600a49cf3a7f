/*
 * Declares a source-only annotation carrying ids, a type, a target, tags and codes; the compiler
 * discards it, so none of its values reach class files.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.Hook;

@Target(value={ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface MetaInfo {
    @Hook long[] ids() default {};
    // void.class stands for an unset type, and target uses the same default.
    @Hook Class type() default void.class;
    @Hook Class target() default void.class;
    @Hook String[] tags() default {};
    @Hook long[] codes() default {};
}
