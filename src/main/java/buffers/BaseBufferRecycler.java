/*
 * Keeps the initial size passed to its constructor in a public, mutable field.
 */
package buffers;

public class BaseBufferRecycler {
    public int initialSize;

    public BaseBufferRecycler(int initialSize) {
        this.initialSize = initialSize;
    }
}
