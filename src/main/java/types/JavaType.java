/*
 * Wraps a Class as a java.lang.reflect.Type; getType and getRawClass both return the wrapped
 * class, and the type name is the class name.
 */
package types;

import java.lang.reflect.Type;

/**
 * Handle on a Java type: the class values of that type are read into.
 */
public class JavaType implements Type {
    public Class<?> type;

    public JavaType(Class<?> type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }

    public Class getRawClass() {
        return type;
    }

    @Override
    public String getTypeName() {
        return type.getName();
    }

    @Override
    public boolean equals(Object o) {
        // Compares the wrapped classes by identity; hashCode uses the class name, so equal handles
        // hash alike.
        return o == this || (o instanceof JavaType && ((JavaType) o).type == type);
    }

    @Override
    public int hashCode() {
        return type.getName().hashCode();
    }

    @Override
    public String toString() {
        return "[type " + type.getName() + "]";
    }
}
