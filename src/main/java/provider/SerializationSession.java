package provider;

import app.context.SerializationContext;

public class SerializationSession extends SerializationContext {}
