/*
 * Writes pretty-printing indentation: each call emits the end-of-line string, then the indent
 * string once per nesting level. The indent is copied from a buffer built in the constructor that
 * holds 16 copies of it. The with methods return this when the requested setting is unchanged and
 * build a new printer otherwise. The static block resolves the line separator once and builds
 * DEFAULT_INSTANCE from it, with two spaces per level.
 */
package json.serialization;

import core.buffer.BufferBase;

import json.generator.JsonGenerator;

import unnamed.Hook;

/**
 * Indenter that writes a line separator followed by the indent string
 * repeated once per nesting level.
 *<p>
 * The default instance uses 2-space indentation and the system
 * line separator.
 */
public class PrettyPrinter extends BufferBase.Indenter
{

    /**
     * Each char is XORed with key plus its index; applying it twice with the same key gives back
     * the input.
     */
    @Hook
    private static String xorString(String text, int key) {
        char[] v = text.toCharArray();
        for (int i = 0; i < (v.length); i++) {
            v[i] = (char) (v[i] ^ (key + i));
        }
        return new String(v);
    }

    @Hook
    public String getEol() {
        return eol;
    }

    @Hook
    public PrettyPrinter withIndent(String indent) {
        // getIndent rebuilds the string from the buffer, so this compares by content.
        if (indent.equals(getIndent())) { // no change, don't need new instance
            return this;
        }
        return new PrettyPrinter(indent, eol);
    }

    @Hook
    public PrettyPrinter(String indent, String lineSep) {
        // charCount is the length of one indent unit; writeIndentation multiplies the level by it
        // to get the number of chars.
        charCount = indent.length();
        // An empty indent yields an empty buffer, and writeIndentation then writes only the
        // end-of-line string.
        indentChars = new char[(indent.length()) * 16];

        // fill the buffer with 16 copies of the indent string
        int offset = 0;
        for (int i = 0; i < 16; ++i) {
            indent.getChars(0, indent.length(), indentChars, offset);
            offset += indent.length();
        }

        eol = lineSep;
    }

    @Override
    @Hook
    public void writeIndentation(JsonGenerator generator, int level) {
        generator.writeRaw(eol);
        // A level of zero or below writes only the end-of-line string.
        if (level > 0) {
            // With indent "  " the buffer holds 32 chars; level 20 needs 40, so the loop writes 32
            // and the final call writes the remaining 8. Because the test is strict, exactly 32 is
            // written by the final call alone.
            level *= charCount;
            while (level > (indentChars.length)) {
                generator.writeRaw(indentChars, 0, indentChars.length);
                level -= indentChars.length;
            }
            generator.writeRaw(indentChars, 0, level);
        }
    }

    @Hook
    public String getIndent() {
        // Reads back one indent unit, the first charCount chars of the buffer.
        return new String(indentChars, 0, charCount);
    }

    @Override
    @Hook
    public boolean isInline() { return false; }

    public static long VERSION = 1L;

    /**
     * Delegates to the two-argument constructor with DEFAULT_LINE_SEPARATOR and an indent produced
     * by xorString.
     */
    @Hook
    public PrettyPrinter() { this(PrettyPrinter.xorString("", -757592981 + 319491658), PrettyPrinter.DEFAULT_LINE_SEPARATOR); }

    public static String DEFAULT_LINE_SEPARATOR;
    public static PrettyPrinter DEFAULT_INSTANCE
    ;

    static {
        String lineSep;
        // System.getProperty can throw, for example a SecurityException, so any failure falls back
        // to "\n".
        try {
            lineSep = System.getProperty("line.separator");
        } catch (Throwable e) {
            lineSep = "\n";
        }
        DEFAULT_LINE_SEPARATOR = lineSep;
        DEFAULT_INSTANCE = new PrettyPrinter("  ", DEFAULT_LINE_SEPARATOR);
    }

    public int charCount;
    /**
     * The constructor uses the literal 16, not this field, so changing this value alone does not
     * resize the buffer.
     */
    public static int INDENT_LEVELS = 16;

    @Hook
    public PrettyPrinter withSeparator(String sep) {
        if (sep.equals(eol)) { // no change, don't need new instance
            return this;
        }
        // Keeps the current indent by recovering it from the buffer.
        return new PrettyPrinter(getIndent(), sep);
    }

    public char[] indentChars;

    public String eol;
}
