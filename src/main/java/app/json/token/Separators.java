/*
 * Holds three mutable separator characters: one between a field name and its value, one between
 * object entries, and one between array values. The constructor takes them in that order, and each
 * has its own getter.
 */
package app.json.token;

import java.io.Serializable;

/**
 * The separator characters a {@code TokenWriter} writes.
 */
public class Separators implements Serializable {
    public char fieldValue;
    public char entry;
    public char arrayValue;

    public Separators(char fieldValue, char entry, char arrayValue) {
        this.fieldValue = fieldValue;
        this.entry = entry;
        this.arrayValue = arrayValue;
    }

    public char getFieldValueSeparator() {
        return fieldValue;
    }

    public char getEntrySeparator() {
        return entry;
    }

    public char getArrayValueSeparator() {
        return arrayValue;
    }
}
