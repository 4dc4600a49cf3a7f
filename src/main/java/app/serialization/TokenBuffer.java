/*
 * A JsonGenerator subclass that adds and overrides nothing.
 */
package app.serialization;

import json.generator.JsonGenerator;

public class TokenBuffer extends JsonGenerator {}
