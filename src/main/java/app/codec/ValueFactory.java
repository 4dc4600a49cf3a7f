/*
 * Static factory methods that wrap an int, float or double in a new Quantity through the matching
 * constructor overload.
 */
package app.codec;

import org.jetbrains.annotations.NotNull;

import app.text.Quantity;

import unnamed.Hook;

public class ValueFactory {
	@Hook
	@NotNull
	public static Quantity ofInt(int value) {
		return new Quantity(value);
	}

	@Hook
	@NotNull
	public static Quantity ofFloat(float value) {
		return new Quantity(value);
	}
	
	@Hook
	@NotNull
	public static Quantity ofDouble(double value) {
		return new Quantity(value);
	}
}
