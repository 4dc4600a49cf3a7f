/*
 * Read-only view of a named entry: name, descriptor, signature, type name, and values looked up by
 * key.
 */
package app.json.io;

import app.dungeon.ValueAccessor;

public interface Settings {

    String getName();

    String getDescriptor();

    ValueAccessor getValue(String key);

    String getSignature();

    String getTypeName();
}
