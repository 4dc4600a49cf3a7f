/*
 * Property wrapper that fills a field during JSON reading by building the value through a
 * reflected constructor, which is given the containing object as its one argument. readInto picks
 * a path from the current token. JSON null takes the value reader's null value, and a type reader
 * leads to typed reading. Otherwise the constructor makes an instance that the value reader then
 * populates. Each path ends by storing the result with set. A descriptor can supply the
 * constructor, and resolve builds one when only the raw constructor is known.
 */
package app.codec;

import app.expr.Property;

import app.settings.Formatter;

import introspect.ConstructorDescriptor;

import app.json.parse.JsonParser;

import java.io.IOException;
import java.lang.reflect.Constructor;

import context.Context;

import app.lifecycle.JsonToken;

import property.DelegatingProperty;

import unnamed.Hook;

public class ReflectiveAdapter extends DelegatingProperty
{
    public static long version = 1L;

    public ConstructorDescriptor descriptor;
    /**
     * Transient, so Java serialization skips it; the descriptor constructor gets it back from the
     * descriptor.
     */
    public transient Constructor<?> constructor;

    @Hook
    public ReflectiveAdapter(Property delegate, Constructor constructor)
    {
        super(delegate);
        this.constructor = constructor;
    }

    @Hook
    public ReflectiveAdapter(Property delegate, ConstructorDescriptor descriptor)
    {
        super(delegate);
        this.descriptor = descriptor;
        // A null descriptor and a descriptor that yields no constructor both end in the
        // IllegalArgumentException below.
        this.constructor = descriptor == null ? null : descriptor.getConstructor();
        if (this.constructor == null)
            throw new IllegalArgumentException(decode("", -1572243079 - -1603710063));
    }

    @Override
    @Hook
    public void readInto(JsonParser jp, Context ctxt, Object intoValue) throws IOException
    {
        Object result;

        if (jp.currentToken()== JsonToken.VALUE_NULL)
        {
            result = valueReader.nullValue(ctxt);
        }
        else if (typeReader != null)
        {
            result = valueReader.readTyped(jp, ctxt, typeReader);
        }
        else
        {
            try
            {
                result = this.constructor.newInstance(intoValue);
            }
            catch (Exception e)
            {
                Formatter.reportFailure(e, String.format(decode("", 0xca7ae42f ^ 0xcb9ac1c7), this.constructor.getDeclaringClass().getName(), e.getMessage()));
                result = null;
            }

            valueReader.populate(jp, ctxt, result);
        }

        this.set(intoValue, result);
    }

    @Override
    @Hook
    public Object deserialize(JsonParser jp, Context ctxt, Object bean) throws IOException
    {
        // Reads through readValue, then hands the value to setAndReturn on bean and returns its
        // result.
        return this.setAndReturn(bean, this.readValue(jp, ctxt));
    }

    @Override
    @Hook
    public Property withDelegate(Property newDelegate)
    {
        // Identity check: if the proposed delegate matches our current one,
        // then we can return the canonical instance.
        return newDelegate == this.delegate ? this : new ReflectiveAdapter(newDelegate, this.constructor);
    }

    @Hook public Object resolve()
    {
        if (this.descriptor == null)
        {
            // Rebuild the descriptor from the constructor when it is missing.
            return new ReflectiveAdapter(this, new ConstructorDescriptor(null, this.constructor, null, null));
        }
        else
            return this;
    }

    public @Hook Object copy()
    {
        // Needs a descriptor: when it is null, as after building from a raw Constructor, the
        // descriptor constructor throws IllegalArgumentException.
        return new ReflectiveAdapter(this, this.descriptor);
    }

    // XORs each char with the key plus its index
    @Hook private static String decode(String s, int key)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }
}
