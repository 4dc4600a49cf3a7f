/*
 * Records the generic type argument that a subclass gives, found once in the constructor by
 * reflecting on the runtime class's generic superclass.
 */
package app.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.Hook;

public abstract class TypeCapture<T> implements Comparable<TypeCapture<T>>
{
    public Type type;

    @Hook public TypeCapture()
    {
        final Type superClass = this.getClass().getGenericSuperclass();

        // A direct subclass without a type argument, or a subclass of a non-generic subclass, has
        // a plain Class superclass here and is rejected.
        if (superClass instanceof Class<?>)
        {
            throw new IllegalArgumentException(decode("", 0xd8b4b2bf ^ 0xd5f312e2));
        }

        // For new TypeCapture<List<String>>() {}, this stores List<String>.
        this.type = ((ParameterizedType)superClass).getActualTypeArguments()[0];
    }

    @Hook public Type getType()
    {
        return this.type;
    }

    @Override
    @Hook
    public int compareTo(TypeCapture<T> other) {
        return 0;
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
