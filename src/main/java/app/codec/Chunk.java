/*
 * Holds a validated byte region, an optional stream that may back it, an optional Decoder and an
 * optional Outcome. toInputStream turns the region, plus the stream when present, into one
 * InputStream. openParser passes either the raw region or that stream to the decoder. Callers
 * should check hasDecoder first, because openParser returns null without a decoder.
 */
package app.codec;

import app.crypto.Decoder;

import app.json.binding.Outcome;

import app.json.parse.JsonParser;

import app.serialization.SliceInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.Hook;

public class Chunk {
	public InputStream stream;

	public byte[] bytes;
	public int offset;
	public int length;

	public Decoder decoder;

	public Outcome outcome;

	@Hook
	public Chunk(InputStream stream, byte[] bytes, int offset, int length, Decoder decoder, Outcome outcome) {
		super();

		this.stream = stream;
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;
		this.decoder = decoder;
		this.outcome = outcome;

		// The OR has its sign bit set when either value is negative, so one test rejects both; the
		// sum test rejects a range past the end, e.g. offset 8 and length 4 on a 10-byte array.
		if ((offset | length) < 0 || offset + length > bytes.length) {
			throw new IllegalArgumentException(String.format(xorDecode("", -1818194882 - 1757979924), offset, length, bytes.length));
		}
	}

	@Hook
	public InputStream toInputStream() {
		// Without a stream the region alone is the data; otherwise SliceInputStream receives both
		// the region and the stream.
		if (this.stream == null) {
			return new ByteArrayInputStream(this.bytes, this.offset, this.length);
		}

		return new SliceInputStream(null, this.stream, this.bytes, this.offset, this.length);
	}

	@Hook
	public Decoder getDecoder() {
		return this.decoder;
	}

	@Hook
	public String getDecoderName() {
		return this.hasDecoder() ? this.getDecoder().getName() : null;
	}

	@Hook
	public Outcome getOutcome() {
		// A missing outcome is reported as INCONCLUSIVE, so this getter never returns null.
		return this.outcome == null ? Outcome.INCONCLUSIVE : this.outcome;
	}

	@Hook
	public JsonParser openParser() throws IOException {
		if (this.decoder == null) {
			return null;
		}

		// With no stream the decoder reads the array region directly, without wrapping it in a
		// stream.
		if (this.stream == null) {
			return this.decoder.openReader(this.bytes, this.offset, this.length);
		}

		return this.decoder.openReader(this.toInputStream());
	}

	@Hook
	public boolean hasDecoder() {
		return this.decoder != null;
	}

	// XORs each character with the key plus its index.
	@Hook
	private static String xorDecode(String s, int key) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] ^= key + i;
		}
		return new String(chars);
	}
}
