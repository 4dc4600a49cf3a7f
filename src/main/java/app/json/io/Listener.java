/*
 * Callback that receives a Java type through its single apply method.
 */
package app.json.io;

import types.JavaType;

public interface Listener {
    void apply(JavaType type);
}
