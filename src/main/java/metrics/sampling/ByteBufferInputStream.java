/*
 * Adapts a ByteBuffer to an InputStream that reads from the buffer's current position on. Each
 * read advances the buffer's own position, so reading the stream consumes the buffer, and
 * available reports what is left.
 */
package metrics.sampling;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the remaining bytes of a buffer.
 */
public class ByteBufferInputStream extends InputStream {
    public ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public int read() {
        // The mask maps bytes to 0..255, so a byte 0xFF reads as 255 rather than the -1 that marks
        // the end of the stream.
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int len) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        len = Math.min(len, buffer.remaining());
        buffer.get(bytes, offset, len);
        return len;
    }
}
