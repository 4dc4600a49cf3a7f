/*
 * Makes Extension an Annotated type and supplies Impl, a Base subclass adding nothing, as its
 * implementation.
 */
package app.codec;

import app.core.buffer.Annotated;

import app.lifecycle.Base;

import unnamed.Hook;

public interface Extension 
extends Annotated {
	public static class Impl
	extends Base 
	implements Extension {
		@Hook
		public Impl() {
		}
	}
}
