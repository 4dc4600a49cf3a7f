package app.settings;

import types.JavaType;

import java.lang.annotation.Annotation;

/**
 * Helpers for classes: names, annotations, and failures of reflective calls.
 */
public class Formatter {

    /**
     * Throws an IllegalArgumentException with the message and the root cause of the failure.
     */
    public static void reportFailure(Exception e, String message) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        throw new IllegalArgumentException(message, cause);
    }

    public static Annotation[] membersOf(Class<?> type) {
        return type.getDeclaredAnnotations();
    }

    /**
     * Name of the value's class (or of the value, if it is a class); "[null]" for null.
     */
    public static String format(Object value) {
        if (value == null) {
            return "[null]";
        }
        return (value instanceof Class<?> ? (Class<?>) value : value.getClass()).getName();
    }

    public static String toDisplayString(Object value) {
        return format(value);
    }

    public static JavaType describe(Object value) {
        return value == null ? null : new JavaType(value.getClass());
    }
}
