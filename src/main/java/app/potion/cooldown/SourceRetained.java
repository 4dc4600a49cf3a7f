package app.potion.cooldown;

import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

/**
 *
 *   An annotation that is only available at source-code parsing and compilation time.
 * =========================================================================================
 *
 */
@Retention(AnnotationRetention.SOURCE)
@java.lang.annotation.Retention(RetentionPolicy.SOURCE)
public @interface SourceRetained {
}
