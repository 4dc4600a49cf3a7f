/*
 * Checks that ChatLogger puts the same line in the client chat and on standard output, and that
 * flag bit 1 leaves out the name. It also checks that RenderContext and the text builder hold what
 * they are given. The printed helper swaps System.out for a buffer while a block runs.
 */
package app.world

import app.event.buildTextBuilder
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class ChatAndRenderContextTest {
    /**
     * Reads the text of the newest chat message.
     */
    private fun lastLine() = class_310.method_1551().field_1705.method_1743().messages.last().string

    private fun printed(print: () -> Unit): String {
        val saved = System.out
        val out = ByteArrayOutputStream()
        System.setOut(PrintStream(out, true))
        // Restoring in finally keeps later tests on the real stream even if the block throws.
        try { print() } finally { System.setOut(saved) }
        return out.toString().trim()
    }

    @Test
    fun logAddsNameAndMessageToTheChatPrintWritesTheSame() {
        val message = StringBuilder("hi")
        // log returns its message argument.
        assertSame(message, ChatLogger.log(message, "i5"))
        val logged = lastLine()
        assertTrue(logged.startsWith("i5") && logged.endsWith("hi"))
        assertEquals(logged, printed { assertSame(message, ChatLogger.print(message, "i5")) })
    }

    @Test
    fun flagBitOneDropsTheName() {
        // Flag 1 drops the name and flag 2 keeps it; 3 has bit one set, so print drops the name
        // too.
        ChatLogger.log("text", "i5", 1, null)
        assertEquals("text", lastLine())
        ChatLogger.log("text", "i5", 2, null)
        assertTrue(lastLine().startsWith("i5"))
        assertEquals("text", printed { ChatLogger.print("text", "i5", 3, null) })
    }

    @Test
    fun contextHoldsOneRenderCallAndTextBuildersTakeArraysAndLists() {
        val entity = class_1297()
        val matrices = class_4587()
        val immediate = class_4597.class_4598()
        val context = RenderContext().configure(entity, matrices, immediate)
        // immediateVertexConsumers returns the same object that was passed as the vertex
        // consumers.
        assertEquals(listOf(entity, matrices, immediate, immediate),
            listOf(context.entity, context.matrices, context.vertexConsumers, context.immediateVertexConsumers()))

        val texts = listOf("a", "b").map(class_2561::method_30163)
        var seen: Any? = null
        // The block runs with the builder as receiver, so seen captures its texts; the array and
        // list forms give equal results.
        assertEquals(texts, buildTextBuilder(texts.toTypedArray()) { seen = this.texts }.texts)
        assertEquals(texts, seen)
        assertEquals(texts, buildTextBuilder(texts).texts)
    }
}
