/*
 * Deserialization error that keeps the offending value alongside the message and target type. The
 * parser constructor and the static of factory hand the type to SerializerException. The two
 * deprecated constructors have no parser, so they pass null and set the type field themselves.
 */
package app.codec;

import core.SourceLocation;

import app.exception.SerializerException;

import app.json.parse.JsonParser;

import unnamed.Hook;

public class InvalidFormatException
extends SerializerException {
	public static long serialVersionUID = 1L;

	public Object value;

	@Hook
	public InvalidFormatException(JsonParser parser, String name, Object value, Class type) {
		super(parser, name, type);
		this.value = value;
	}

	@Deprecated
	@Hook
	public InvalidFormatException(String name, SourceLocation location, Object value, Class type) {
		// With a null parser there is nothing to read a location from, so the given location is
		// used.
		super(null, name, location);

		this.value = value;
		this.type = type;
	}

	@Deprecated
	@Hook
	public InvalidFormatException(String name, Object value, Class type) {
		// This super call derives the location from the parser, which is null here, so no location
		// is recorded.
		super(null, name);

		this.value = value;
		this.type = type;
	}

	@Hook
	public Object getValue() {
		return this.value;
	}

	@Hook
	public static InvalidFormatException of(JsonParser parser, String name, Object value, Class type) {
		return new InvalidFormatException(parser, name, value, type);
	}
}
