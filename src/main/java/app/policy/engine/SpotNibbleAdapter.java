package app.policy.engine;

import annotations.NibbleTarget;
import app.collectibles.BaseSerializer;
import app.config.TypeTag;
import app.context.SerializationContext;
import app.json.format.ConditionalPolicy;
import types.JavaType;
import metrics.sampling.SerializerContext;
import json.generator.FormatVisitor;
import json.generator.JsonGenerator;

@TypeTag
public class SpotNibbleAdapter extends BaseSerializer<NibbleTarget> {

	public static SpotNibbleAdapter INSTANCE = new SpotNibbleAdapter();

	public SpotNibbleAdapter() {
		super(NibbleTarget.class);
	}

	@Override
	public boolean accepts(SerializationContext context, NibbleTarget value) {
		// Only a ConditionalPolicy that matches the context is accepted. Every other NibbleTarget
		// is refused.
		if(value instanceof ConditionalPolicy)
			return ((ConditionalPolicy) value).matches(context);
		return false;
	}

	@Override
	public void serializeWithType(NibbleTarget object, JsonGenerator generator, SerializationContext ctxt, SerializerContext nibbleContext) {
		// The target writes itself using the nibble context. serialize instead calls
		// writeTarget, which does not take that context.
		object.write(generator, ctxt, nibbleContext);
	}

	@Override
	public void serialize(NibbleTarget value, JsonGenerator gen, SerializationContext ctxt) {
		value.writeTarget(gen, ctxt);
	}

	@Override
	public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType target) {
		visitor.visitTarget(target);
	}
}
