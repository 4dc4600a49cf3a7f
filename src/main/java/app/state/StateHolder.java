/*
 * A mutable box for one value plus a text tag that starts as null. isValid is true exactly when
 * the value is non-null.
 */
package app.state;

import app.codec.Element;

public class StateHolder<T> implements Element {
    private T value;
    private String tag;

    public StateHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isValid() {
        return value != null;
    }
}
