/*
 * Contract for objects that expose a string name.
 */
package app.codec;

import unnamed.Hook;

public interface Named
{
    @Hook public abstract String getName();
}
