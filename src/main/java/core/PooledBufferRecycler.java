/*
 * Buffer recycler whose constructor only forwards its initial size to the base class.
 */
package core;

import buffers.BaseBufferRecycler;

import unnamed.Hook;

public class PooledBufferRecycler extends BaseBufferRecycler {
    @Hook
    public PooledBufferRecycler(int initialSize) {
        super(initialSize);
    }
}
