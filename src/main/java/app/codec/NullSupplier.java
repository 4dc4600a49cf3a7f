/*
 * A Kotlin zero-argument function whose invoke always returns null; the shared INSTANCE serves
 * wherever a Function0 is expected.
 */
package app.codec;

import kotlin.jvm.functions.Function0;

import unnamed.Hook;

public class NullSupplier
implements Function0 {
	public static NullSupplier INSTANCE = new NullSupplier();

	@Hook
	public NullSupplier() {
	}

	@Hook
	public Void nothing() {
		return null;
	}
	
	@Hook
	@Override
	public Object invoke() {
		return this.nothing();
	}
}
