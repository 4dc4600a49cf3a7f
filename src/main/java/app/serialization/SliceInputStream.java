/*
 * Serves the bytes of a held array from position up to end, then passes reads on to the wrapped
 * stream. close closes only that stream.
 */
package app.serialization;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a slice of a buffer first, then the rest of a stream.
 */
public class SliceInputStream extends InputStream {
    /** Owner of the buffer; may be null. */
    public Object owner;
    public InputStream in;
    public byte[] buffer;
    public int position;
    public int end;

    public SliceInputStream(Object owner, InputStream in, byte[] buffer, int offset, int length) {
        this.owner = owner;
        this.in = in;
        this.buffer = buffer;
        this.position = offset;
        this.end = offset + length;
    }

    @Override
    public int read() throws IOException {
        // The mask keeps slice bytes in 0 to 255, so none reads back as -1.
        return position < end ? buffer[position++] & 0xFF : in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (position < end && len > 0) {
            // A read returns at most what is left of the slice and never mixes in stream bytes;
            // e.g. 3 bytes left and len 8 returns 3.
            int count = Math.min(len, end - position);
            System.arraycopy(buffer, position, b, off, count);
            position += count;
            return count;
        }
        return in.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
