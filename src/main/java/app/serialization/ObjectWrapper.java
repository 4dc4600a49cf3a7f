/*
 * Holds one ValueBuilder in a deprecated wrapper whose equals, hashCode and toString all delegate
 * to the wrapped value. The constructor and getter carry the CreatorTag and GetterTag annotations.
 * create builds a new value from the shared factory and puts one decoded key-value entry into it.
 */
package app.serialization;

import app.nodes.ValueBuilderHolder;

import metrics.sampling.ValueBuilder;

import app.potion.cooldown.GetterTag;

import app.harpoon.serial.CreatorTag;

import app.schema.JsonValue;

import unnamed.Hook;

@Deprecated
public class ObjectWrapper {
    public ValueBuilder value;

    public @CreatorTag @Hook ObjectWrapper(ValueBuilder value) {
        this.value = value;
    }

    public @Hook @GetterTag ValueBuilder getValue() {
        return value;
    }

    // Reverses the position-dependent XOR applied to each character.
    private static @Hook String xorString(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }

    public static @Hook JsonValue create() {
        // The builder comes from ValueBuilderHolder.FACTORY and is returned as a JsonValue.
        ValueBuilder v = ValueBuilderHolder.FACTORY.create();
        v.put(xorString("", 2111341583 - -1526599729), xorString("", 0x6dfe6b6 ^ 0xde0972f6));
        return v;
    }

    @Override
    public @Hook String toString() {
        return value.toString();
    }

    @Override
    public @Hook boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof ObjectWrapper)) return false;
        ObjectWrapper other = (ObjectWrapper) o;
        // A null value equals only another null value, which matches hashCode returning 0.
        if (value == null) return other.value == null;
        return value.equals(other.value);
    }

    @Override
    public @Hook int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
