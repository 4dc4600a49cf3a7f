/*
 * Links a value to its parent envelope, forming a chain; subclasses implement write.
 */
package app.serialization;

import java.io.IOException;

import unnamed.Hook;

public abstract class Envelope {
    public Object value;
    public Envelope parent;

    @Hook
    public Envelope(Envelope parent, Object value) {
        this.parent = parent;
        this.value = value;
    }

    /**
     * Output failures surface as IOException.
     */
    @Hook
    public abstract void write(Object value)
            throws IOException;
}
