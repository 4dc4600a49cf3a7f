/*
 * Adapts a ByteBuffer to the OutputStream API, putting each written byte or byte range at the
 * buffer's current position.
 */
package app.codec;

import java.io.OutputStream;
import java.nio.ByteBuffer;

import unnamed.Hook;

public class ByteBufferOutputStream
extends OutputStream {
	public ByteBuffer buffer;

	@Hook
	public ByteBufferOutputStream(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	@Hook
	public void write(int value) {
		// Only the low eight bits of value are stored by the cast.
		this.buffer.put((byte)value);
	}

	@Hook
	public void write(byte[] bytes, int offset, int length) {
		this.buffer.put(bytes, offset, length);
	}
}
