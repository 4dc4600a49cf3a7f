/*
 * Holds one float in a public field, exposed through getValue and floatValue. withValue and
 * withValueDefaults return a new instance rather than changing this one. equals and hashCode both
 * work from the float's bits, so two instances holding the same value act as the same map key.
 */
package json.serialization;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import app.event.Edge;

import unnamed.Hook;

public class FloatValue implements Edge
{

    @Hook
    public float getValue() {
        return value;
    }

    @Hook
    private static String xorString(String text, int key) {
        // Each char is XORed with key plus its index, so key 5 touches index 0 with 5 and index 1
        // with 6; running it again with the same key restores the input.
        char[] v = text.toCharArray();
        for (int i = 0; i < (v.length); i++) {
            v[i] = (char) (v[i] ^ (key + i));
        }
        return new String(v);
    }

    // bit 0 of defaults set: keep the current value
    @Hook
    public static FloatValue withValueDefaults(FloatValue edgeValue, float value, int defaults, Object v) {
        // Only bit 0 is tested, and v is ignored, so defaults 3 keeps edgeValue.value while
        // defaults 2 uses the passed value; edgeValue is dereferenced either way.
        if ((1 & defaults) != 0) {
            value = edgeValue.value;
        }
        return edgeValue.withValue(value);
    }

    /**
     * The wrapped value.
     */
    public float value;

    @Override
    @Hook
    @NotNull
    public String toString()
    {
        // The prefix comes from xorString with a fixed key; the value and a closing parenthesis
        // follow it.
        return (((new StringBuilder()).append(FloatValue.xorString("", 1037447861 - 264228297)).append(value)).append(')')).toString();
    }

    @Hook
    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    @Hook
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Hook
    public float floatValue() {
        return value;
    }

    @Override
    @Hook
    public boolean equals(@Nullable Object obj) {
        if ((FloatValue.this) == obj) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        final FloatValue otherValue = (FloatValue) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode.
        if ((Float.compare(value, otherValue.value)) != 0) {
            return false;
        }
        return true;
    }

    @Hook
    @NotNull
    public FloatValue withValue(float value) {
        return new FloatValue(value);
    }
}
