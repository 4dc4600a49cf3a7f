/*
 * An abstract property that takes its value and type readers from a wrapped property and forwards
 * both set and setAndReturn to it, along with any IOException they throw. Subclasses implement
 * withDelegate to rebuild themselves around another property.
 */
package property;

import app.expr.Property;

import java.io.IOException;

/**
 * A property that sets values through another one.
 */
public abstract class DelegatingProperty extends Property {
    public Property delegate;

    public DelegatingProperty(Property delegate) {
        super(delegate.valueReader, delegate.typeReader);
        this.delegate = delegate;
    }

    public abstract Property withDelegate(Property delegate);

    @Override
    public void set(Object bean, Object value) throws IOException {
        delegate.set(bean, value);
    }

    @Override
    public Object setAndReturn(Object bean, Object value) throws IOException {
        return delegate.setAndReturn(bean, value);
    }
}
