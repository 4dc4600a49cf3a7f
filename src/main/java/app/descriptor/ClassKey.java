package app.descriptor;

/**
 * Hash key for a class: equal for the same class.
 */
public class ClassKey {
    public Class<?> type;

    public ClassKey(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ClassKey && ((ClassKey) o).type == type);
    }

    @Override
    public int hashCode() {
        return type.getName().hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
