/*
 * Annotation listing alternative names as a string array, with default class-file retention.
 */
package app.json.token;

public @interface Aliases {
    String[] value();
}
