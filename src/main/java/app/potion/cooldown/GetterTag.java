/*
 * Marker annotation with no members and default class-file retention.
 */
package app.potion.cooldown;

public @interface GetterTag {}
