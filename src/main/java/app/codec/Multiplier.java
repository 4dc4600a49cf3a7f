/*
 * Implements Font as a linear scale: get multiplies by the fixed factor, e.g. factor 1.5 maps 10
 * to 15.
 */
package app.codec;

import app.text.Font;

import unnamed.Hook;

public class Multiplier
implements Font {
	public double factor;
	
	@Hook
	public Multiplier(double factor) {
		this.factor = factor;
	}

	@Hook
	public double get(double value) {
		return value * this.factor;
	}

	@Hook
	public double getFactor() {
		return this.factor;
	}
}
