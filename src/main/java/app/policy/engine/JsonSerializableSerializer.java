package app.policy.engine;

import annotations.JsonSerializable;
import app.collectibles.BaseSerializer;
import app.config.TypeTag;
import app.context.SerializationContext;
import app.json.format.ConditionalPolicy;
import types.JavaType;
import metrics.sampling.SerializerContext;
import json.generator.FormatVisitor;
import json.generator.JsonGenerator;

@TypeTag
public class JsonSerializableSerializer extends BaseSerializer<JsonSerializable> {

	public static JsonSerializableSerializer INSTANCE = new JsonSerializableSerializer();

	public JsonSerializableSerializer() {
		super(JsonSerializable.class);
	}

	@Override
	public boolean accepts(SerializationContext context, JsonSerializable value) {
		// Only a ConditionalPolicy that matches the context is accepted. Every other JsonSerializable
		// is refused.
		if(value instanceof ConditionalPolicy)
			return ((ConditionalPolicy) value).matches(context);
		return false;
	}

	@Override
	public void serializeWithType(JsonSerializable object, JsonGenerator generator, SerializationContext ctxt, SerializerContext typeSer) {
		// The target writes itself using the type serializer. serialize instead calls
		// writeTarget, which does not take that context.
		object.write(generator, ctxt, typeSer);
	}

	@Override
	public void serialize(JsonSerializable value, JsonGenerator gen, SerializationContext ctxt) {
		value.writeTarget(gen, ctxt);
	}

	@Override
	public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType target) {
		visitor.visitTarget(target);
	}
}
