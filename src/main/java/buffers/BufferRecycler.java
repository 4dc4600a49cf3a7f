/*
 * An empty class; RecyclerPool tracks its instances through soft references.
 */
package buffers;

public class BufferRecycler {}
