package core;

import static org.junit.jupiter.api.Assertions.*;

import buffers.BufferRecycler;
import support.RecyclerPool;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class BufferRecyclersTest {

    static BufferRecycler inNewThread() throws InterruptedException {
        BufferRecycler[] got = new BufferRecycler[1];
        Thread t = new Thread(() -> got[0] = BufferRecyclers.getBufferRecycler());
        t.start();
        t.join();
        return got[0];
    }

    @Test
    void eachThreadHasItsOwnRecyclerTrackedOnlyWhenAsked() throws Exception {
        // the property is read when the class loads, so the pool is set directly
        RecyclerPool saved = BufferRecyclers.recyclerPool;
        try {
            BufferRecyclers.recyclerPool = null;
            assertSame(BufferRecyclers.getBufferRecycler(), BufferRecyclers.getBufferRecycler());
            assertNotSame(BufferRecyclers.getBufferRecycler(), inNewThread());
            assertEquals(-1, BufferRecyclers.getTrackedBufferCount());
            BufferRecyclers.recyclerPool = RecyclerPool.newTrackingPool();
            BufferRecycler first = inNewThread(), second = inNewThread();
            assertEquals(2, BufferRecyclers.getTrackedBufferCount());
            assertNotSame(first, second);
        } finally {
            BufferRecyclers.recyclerPool = saved;
        }
    }

    @Test
    void textIsEscapedForJsonOrEncodedAsIs() {
        String text = "a\"b\\\u0001\n\u00e9", escaped = "a\\\"b\\\\\\u0001\\n\u00e9";
        assertEquals(escaped, new String(BufferRecyclers.asChars(text)));
        assertArrayEquals(escaped.getBytes(StandardCharsets.UTF_8), BufferRecyclers.asBytes(text));
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), BufferRecyclers.asByteArray(text));
    }
}
