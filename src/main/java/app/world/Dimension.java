/*
 * Three world dimensions, as plain constants with no fields.
 */
package app.world;

import unnamed.Hook;

public enum Dimension {
    OVERWORLD,
    NETHER,
    END;

    @Hook Dimension() {}
}
