/*
 * Marks a parameter, local variable or field as naming a resource bundle. CLASS retention keeps
 * the mark in class files but not at run time.
 */
package app.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.Hook;

@Retention(value=RetentionPolicy.CLASS)
@Target({ ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD })
@Documented
public @interface ResourceBundleName {
	@Hook
	public String resourceBundle();
}
