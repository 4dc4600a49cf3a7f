package app.mock.builder;

import metrics.sampling.SerializerFactory;

import json.type.TypeResolver;

/**
 * Gives the writer and the reader of one type that not every runtime has.
 */
public abstract class TypeSupport {

    public abstract TypeResolver resolve(Class cls);

    public abstract SerializerFactory createFactory(Class cls);

    public abstract Class getType();
}
