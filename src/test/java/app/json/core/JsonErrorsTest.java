package app.json.core;

import static org.junit.jupiter.api.Assertions.*;

import app.collectibles.DebugValue;
import app.world.CollectionHolder;
import core.SourceLocation;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

// Labels between the values are hidden (empty) strings: only the values are checked.
class JsonErrorsTest {
    DebugValue text = DebugValue.create(true, "abc");

    static CollectionHolder holder(List<String> values, SourceLocation at) {
        return new CollectionHolder(null, "bad", at, String.class, "f", values) {};
    }

    @Test
    void messageIsBaseThenValuesThenLocationOnItsOwnLine() {
        assertNotNull(new JsonDataException((String) null).getMessage());
        SourceLocation at = new SourceLocation(text, 5L, 3, 7);
        String m = new JsonDataException("base", at).getMessage();
        assertTrue(m.startsWith("base\n") && m.endsWith(at.toString()), m);
        CollectionHolder h = holder(List.of("a", "b"), at);
        assertTrue(h.getMessage().startsWith("bad" + h.describeValues() + "\n"));
        String two = h.describeValues();
        assertTrue(two.contains("2") && two.contains("\"a\"") && two.contains("\"b\""), two);
        assertTrue(holder(List.of("only"), null).describeValues().contains("only\""));
        String cut = holder(Collections.nCopies(500, "value"), null).describeValues();
        assertTrue(cut.length() > 1000 && cut.length() < 1100, cut);
    }

    @Test
    void locationGivesLineAndColumnForTextElseLineOrByteOffset() {
        DebugValue other = DebugValue.create(false, "abc");
        SourceLocation at = new SourceLocation(text, 56L, 78L, 12, 34);
        assertTrue(at.describe().contains("12") && at.describe().contains("34") && !at.describe().contains("56"));
        assertFalse(new SourceLocation(text, 56L, 78L, -1, -1).describe().contains("56"));
        String bytes = new SourceLocation(other, 56L, 78L, 0, 34).describe();
        assertTrue(bytes.contains("56") && !bytes.contains("34"), bytes);
        assertTrue(at.toString().contains("(String)\"abc\"") && at.toString().endsWith(at.describe() + "]"));
        assertEquals(at.hashCode(), new SourceLocation(text, 56L, 78L, 12, 34).hashCode());
        assertEquals(at, new SourceLocation(text, 56L, 78L, 12, 34));
        assertNotEquals(at, new SourceLocation(text, 56L, 78L, 13, 34));
        assertNotEquals(at, new SourceLocation(DebugValue.create(true, "abd"), 56L, 78L, 12, 34));
        assertEquals(SourceLocation.UNKNOWN, new SourceLocation(null, -1L, -1L, -1, -1));
    }

    @Test
    void sourceIsDescribedByClassThenQuotedCutText() {
        String d = DebugValue.create(true, "a\u0001\n" + "x".repeat(600)).getDescription();
        assertTrue(d.startsWith("(String)\"a\\u0001\n" + "x".repeat(497) + "\"") && d.endsWith("103]"), d);
        assertTrue(DebugValue.create(false, new byte[10]).getDescription().startsWith("(byte[])[10"));
    }
}
