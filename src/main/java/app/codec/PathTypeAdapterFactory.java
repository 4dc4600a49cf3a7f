/*
 * Adds Path support to TypeSupport: resolve yields a PathAdapter and createFactory yields a
 * PathContext. Each returns null for classes it does not handle.
 */
package app.codec;

import app.codec.path.PathAdapter;

import app.mock.builder.TypeSupport;

import metrics.sampling.SerializerFactory;

import app.types.PathContext;

import json.type.TypeResolver;

import java.nio.file.Path;

import unnamed.Hook;

public class PathTypeAdapterFactory
extends TypeSupport {
	public Class<?> type = Path.class;
	
	@Hook
	public PathTypeAdapterFactory() {
	}
	
	@Hook
	@Override
	public TypeResolver resolve(Class cls) {
		// Matches Path and any subtype, so implementation classes of Path also get an adapter.
		if (this.type.isAssignableFrom(cls)) {
			return new PathAdapter();
		}

		return null;
	}
	
	@Hook
	@Override
	public SerializerFactory createFactory(Class cls) {
		// Unlike resolve, only the exact Path class qualifies, and a subtype gets null.
		if (cls == this.type) {
			return new PathContext();
		}

		return null;
	}
	
	@Hook
	@Override
	public Class getType() {
		return this.type;
	}
}
