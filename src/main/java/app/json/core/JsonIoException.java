/*
 * Abstract IOException base for JSON I/O failures; subclasses must supply the raw message, extra
 * details and an optional source location.
 */
package app.json.core;

import core.SourceLocation;

import java.io.IOException;

import unnamed.Hook;

public abstract class JsonIoException extends IOException {
    public static long serialVersionUID = 123L;

    @Hook
    public abstract String getBaseMessage();

    @Hook
    public abstract Object getDetails();

    @Hook
    public abstract SourceLocation getLocation();

    @Hook
    public JsonIoException(String message) {
        super(message);
    }

    @Hook
    public JsonIoException(String message, Throwable th) {
        super(message, th);
    }

    @Hook
    public JsonIoException(Throwable th) {
        super(th);
    }
}
