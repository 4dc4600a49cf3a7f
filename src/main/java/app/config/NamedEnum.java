/*
 * Base class for named constants carrying an int id, with identity equality and a hash taken from
 * the id. Subclasses decide how an instance matches one int, two ints, three ints or an int array.
 */
package app.config;

import unnamed.Hook;

public abstract class NamedEnum {
    public String name;
    public int id;

    @Override
    @Hook
    public int hashCode() {
        // Hashing by id stays consistent with identity equality, because equal objects are the
        // same instance.
        return this.id;
    }

    @Hook
    public abstract boolean matchesArray(int[] array, int input);

    @Hook
    public NamedEnum(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Hook
    public abstract boolean matchesValue(int input);

    @Hook
    public String getName() {
        return name;
    }

    @Hook
    public abstract boolean matchesTriple(int input, int value, int other);

    @Override
    @Hook
    public boolean equals(Object other) {
        // Equality is identity only, so two instances with the same name and id are not equal.
        return other == this;
    }

    @Hook
    public abstract boolean matchesPair(int input, int value);

    @Override
    @Hook
    public String toString() {
        return this.name;
    }
}
