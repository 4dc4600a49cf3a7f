/*
 * Converts a value once through its format, caches it, and writes it to a generator; write marks
 * the value as emitted so that tryWrite can later repeat it.
 */
package app.policy.engine;

import app.nibble.context.ObjectIdWriter;
import app.nibble.SerializableString;
import app.dungeon.JsonFormat;
import app.context.SerializationContext;
import json.generator.JsonGenerator;

public class LazyValue {

	public boolean written = false;

	public JsonFormat<?> writer;

	public Object cached;

	public LazyValue(JsonFormat<?> writer) {
		this.writer = writer;
	}

	public Object resolve(Object value) {
		// A null conversion result is never cached, so convert runs again on the next call.
		return this.cached == null ? this.cached = this.writer.convert(value) : this.cached;
	}

	public void write(JsonGenerator generator, SerializationContext context, ObjectIdWriter idWriter) {
		this.written = true;
		// If resolve has not produced a value yet, a null-safe generator receives null here.
		if (generator.isNullSafe())
			generator.writeNullable(this.cached == null ? null : String.valueOf(this.cached));
		else {
			SerializableString sink = idWriter.sink;
			if(sink != null) {
				generator.writeSink(sink);
				idWriter.valueWriter.serializeValue(this.cached, generator, context);
			}
		}
	}

	public boolean tryWrite(JsonGenerator generator, SerializationContext context, ObjectIdWriter idWriter) {
		// Refuses when nothing was resolved, or when write has not run yet and the id writer does
		// not force output.
		if (this.cached == null || (!this.written && !idWriter.forceWrite))
			return false;
		if (generator.isNullSafe())
			generator.writeReference(String.valueOf(this.cached));
		else
			idWriter.valueWriter.serializeValue(this.cached, generator, context);
		return true;
	}
}
