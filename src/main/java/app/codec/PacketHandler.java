/*
 * Declares what a handler offers: a name and title, a collector, formatting and describing
 * objects, and resolving and registering JavaType values. Resolving can fail with
 * ConversionException.
 */
package app.codec;

import app.collectibles.Collector;

import types.JavaType;

import app.mock.builder.Definition;

import app.text.ConversionException;

import unnamed.Hook;

public interface PacketHandler {
	@Hook
	String getName();
	
	@Hook
	String getTitle();
	
	@Hook
	Collector collector();
	
	@Hook
	String format(Object object, Class cls);
	
	@Hook
	String describe(Object object);
	
	@Hook
	JavaType resolveType(Definition definition, String name) throws ConversionException;
	
	@Hook
	void register(JavaType type);
}
