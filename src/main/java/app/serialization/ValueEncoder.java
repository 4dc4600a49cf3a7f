/*
 * Declares one encode overload per value kind, from primitives and their boxed forms to big
 * numbers, strings, byte ranges and wrapped graphs, plus factories for builders, arrays, empty
 * output and null values.
 */
package app.serialization;

import app.codec.EncodedValue;
import app.expr.Wrapper;
import app.message.Output;
import metrics.sampling.ValueBuilder;

import java.math.BigDecimal;
import java.math.BigInteger;

import unnamed.Hook;

/**
 * Encodes values of various types.
 */
public interface ValueEncoder {

    /**
     * Overload resolution picks this only when no more specific overload matches the argument's
     * static type, so an int argument goes to encode(int).
     */
    @Hook
    Output encode(Object object);

    @Hook
    Output encode(boolean object);

    @Hook
    Output encode(byte object);

    @Hook
    Output encode(Byte object);

    @Hook
    Output encode(short object);

    @Hook
    Output encode(Short object);

    @Hook
    Output encode(int object);

    /**
     * Boxed overloads are separate from primitive ones, so an Integer argument, even a null one,
     * binds here without unboxing.
     */
    @Hook
    Output encode(Integer object);

    @Hook
    Output encode(long object);

    @Hook
    Output encode(Long object);

    @Hook
    Output encode(float object);

    @Hook
    Output encode(Float object);

    @Hook
    Output encode(double object);

    @Hook
    Output encode(Double object);

    @Hook
    Output encode(BigInteger object);

    @Hook
    Output encode(BigDecimal object);

    @Hook
    Output encode(String object);

    @Hook
    Output encode(byte[] source, int from, int length);

    @Hook
    Output encode(byte[] source);

    @Hook
    Output encode(Wrapper graph);

    @Hook
    ValueBuilder builder();

    @Hook
    EncodedValue array(int namespace);

    @Hook
    Output empty();

    @Hook
    EncodedValue nullValue();
}
