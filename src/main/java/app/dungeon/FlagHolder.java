/*
 * Render hook base that tracks a dirty flag; markDirty goes through setDirty, so a subclass
 * overriding setDirty also sees those calls.
 */
package app.dungeon;

import app.serialization.RenderHook;

/**
 * Base hook holding a dirty flag.
 */
public abstract class FlagHolder implements RenderHook {

    public boolean dirty;

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void markDirty() {
        setDirty(true);
    }
}
