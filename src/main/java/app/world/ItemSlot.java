/*
 * Restates three Flaggable methods for slots: count, item acceptance and emptiness.
 */
package app.world;

import app.codec.Flaggable;

import unnamed.Hook;

public interface ItemSlot extends Flaggable {
    @Override
    @Hook int getCount();

    @Override
    @Hook boolean accepts(int item);

    @Override
    @Hook boolean isEmpty();
}
