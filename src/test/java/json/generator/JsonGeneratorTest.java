package json.generator;

import static org.junit.jupiter.api.Assertions.*;

import app.json.core.TokenWriter;
import app.json.token.Separators;
import app.types.Base64Codec;
import java.io.ByteArrayInputStream;
import json.serialization.PrettyPrinter;
import org.junit.jupiter.api.Test;

class JsonGeneratorTest {
    @Test
    void writesObjectsArraysStringsNumbersAndBinary() {
        JsonGenerator g = new JsonGenerator();
        byte[] bytes = {1, 2, 3, 4};
        g.writeStartObject();
        g.writeFieldName("s");
        g.writeString("a\"b\\c\n");
        g.writeFieldName("n");
        g.writeStartArray();
        g.writeString("xhiy".toCharArray(), 1, 2);
        g.writeNumber((short) 1);
        g.writeNumber(2);
        g.writeNumber(3L);
        g.writeNumber(0.5);
        g.writeBinary(bytes);
        g.writeBinary(bytes, 1, 2);
        g.writeBinary(Base64Codec.URL_SAFE, new ByteArrayInputStream(new byte[]{(byte) 0xfb, (byte) 0xff}), -1);
        g.writeBinary(new ByteArrayInputStream(bytes), 1);
        g.writeEndArray();
        g.writeFieldName("o");
        g.writeStartArray();
        for (Object o : new Object[]{null, "x", 7, true, 1.5, new byte[]{1}}) {
            g.writeObject(o);
        }
        g.writeNullable("id");
        g.writeReference("r");
        g.writeEndArray();
        g.writeSink(() -> "k");
        g.writeSink(() -> "v");
        g.writeFieldName("raw");
        g.writeRaw("[1");
        g.write(']');
        g.writeEndObject();
        g.writeNumber(9);
        assertEquals("{\"s\":\"a\\\"b\\\\c\\u000a\",\"n\":[\"hi\",1,2,3,0.5,\"AQIDBA==\",\"AgM=\",\"-_8\",\"AQ==\"],"
                + "\"o\":[null,\"x\",7,true,1.5,\"AQ==\",\"id\",\"r\"],\"k\":\"v\",\"raw\":[1]} 9", g.out.toString());
        assertFalse(g.canWriteBinary() || g.isNullSafe());
        assertThrows(IllegalStateException.class, () -> g.writeObject(new Object()));
    }

    @Test
    void tokenWriterGivesMarksSeparatorsAndLabelAtAnyDepth() {
        JsonGenerator g = new JsonGenerator();
        g.emitter = new TokenWriter("|").withSource(new Separators('=', ';', '/'));
        for (int i = 0; i < 20; i++) {
            g.writeStartObject();
            g.writeFieldName("a");
            g.writeStartArray();
            g.writeNumber(0);
        }
        for (int i = 0; i < 20; i++) {
            g.writeEndArray();
            g.writeFieldName("b");
            g.writeNumber(1);
            g.writeEndObject();
        }
        g.writeNumber(4);
        assertEquals("{\"a\"=[0" + "/{\"a\"=[0".repeat(19) + "];\"b\"=1}".repeat(20) + "|4", g.out.toString());
    }

    @Test
    void prettyPrinterWritesSeparatorThenIndentPerLevel() {
        PrettyPrinter p = new PrettyPrinter("  ", "\n");
        for (int level : new int[]{0, 1, 16, 17, 40}) {
            JsonGenerator g = new JsonGenerator();
            p.writeIndentation(g, level);
            assertEquals("\n" + "  ".repeat(level), g.out.toString());
        }
        assertEquals("  ", PrettyPrinter.DEFAULT_INSTANCE.getIndent());
        assertSame(p, p.withIndent("  "));
        assertSame(p, p.withSeparator("\n"));
        PrettyPrinter tab = p.withIndent("\t"), crlf = p.withSeparator("\r\n");
        assertEquals("\t\n  \r\n", tab.getIndent() + tab.getEol() + crlf.getIndent() + crlf.getEol());
    }
}
