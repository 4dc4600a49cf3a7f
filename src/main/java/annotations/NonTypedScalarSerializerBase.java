package annotations;

import app.world.ScalarSerializerBase;

import metrics.sampling.SerializerContext;

import json.generator.JsonGenerator;

import app.context.SerializationContext;

import unnamed.Hook;

/**
 * Base for scalar serializers that write no type information:
 * the typed variant simply delegates to the plain one.
 */
@Deprecated
public abstract class NonTypedScalarSerializerBase<T> extends ScalarSerializerBase<T>
{
	@Override
	@Hook
	public void serializeWithType(Object value, JsonGenerator jgen, SerializationContext provider, SerializerContext context)
	{
		// the context is ignored
	    serializeValue(value, jgen, provider);
	}

	@Hook
	public NonTypedScalarSerializerBase(Class t) { super(t); }

	@Hook
	public NonTypedScalarSerializerBase(Class t, boolean dummy) { super(t, dummy); }
}
