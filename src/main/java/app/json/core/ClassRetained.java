/*
 * Declares a member-less marker annotation kept in class files but not at runtime, with retention
 * set for both Java and Kotlin.
 */
package app.json.core;

import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

import app.json.token.Aliases;

@Retention(AnnotationRetention.BINARY)
@java.lang.annotation.Retention(RetentionPolicy.CLASS)
@Aliases({})
public @interface ClassRetained {
}
