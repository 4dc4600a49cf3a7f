/*
 * Tracks the recyclers it hands out through soft references registered with one shared queue, so
 * the set can shrink once the garbage collector clears them. Each wrapAndTrack and size call
 * drains that queue and removes the cleared references from a concurrent set, so size counts only
 * references not yet seen as cleared.
 */
package support;

import buffers.BufferRecycler;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of the soft references to the recyclers handed out, dropping those the garbage
 * collector has cleared.
 */
public class RecyclerPool {
    public Set<SoftReference<BufferRecycler>> tracked = ConcurrentHashMap.newKeySet();
    public ReferenceQueue<BufferRecycler> cleared = new ReferenceQueue<>();

    public static RecyclerPool newTrackingPool() {
        return new RecyclerPool();
    }

    public SoftReference<BufferRecycler> wrapAndTrack(BufferRecycler recycler) {
        SoftReference<BufferRecycler> ref = new SoftReference<>(recycler, cleared);
        tracked.add(ref);
        removeCleared();
        return ref;
    }

    public int size() {
        removeCleared();
        return tracked.size();
    }

    private void removeCleared() {
        Reference<? extends BufferRecycler> ref;
        // Removal matches by identity, because references do not override equals, so the polled
        // reference is the same object that was added.
        while ((ref = cleared.poll()) != null) {
            tracked.remove(ref);
        }
    }
}
