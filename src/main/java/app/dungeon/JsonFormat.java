package app.dungeon;

import app.type.TypeInfo;

import java.io.Serializable;

/**
 * Abstract type for value formatters.
 *
 * @param <T> The required value type.
 */
public abstract class JsonFormat<T> implements Serializable {

    public abstract Class getType();

    public abstract JsonFormat withType(Class type);

    public abstract TypeInfo getTypeInfo(Object type);

    public abstract JsonFormat withOption(Object type);

    public abstract boolean isCompatible(JsonFormat other);

    /**
     * Converts a value.
     *
     * @param value The value to convert.
     * @return The converted value.
     */
    public abstract Object convert(Object value);

    /**
     * Checks if this format is lenient.
     *
     * @return If lenient.
     */
    public boolean isLenient() {
        return false;
    }

    public boolean matches(String field, Object obj) {
        return false;
    }

}
