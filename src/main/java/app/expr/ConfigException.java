/*
 * A BaseException built from a message alone, with no cause passed on.
 */
package app.expr;

import app.serialization.BaseException;

import unnamed.Hook;

public class ConfigException extends BaseException {

    @Hook
    public ConfigException(String message) {
        super(message);
    }
}
