package app.codec;

import app.json.binding.NotNull;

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
