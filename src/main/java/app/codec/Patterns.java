/*
 * Holds one shared Regex, built once in the static initializer and returned by getEmpty.
 */
package app.codec;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Regex;

import unnamed.Hook;

public class Patterns {
	@NotNull
	public static Regex empty;

	@Hook
	public static Regex getEmpty() {
		return empty;
	}

	static {
		empty = new Regex("");
	}
}
