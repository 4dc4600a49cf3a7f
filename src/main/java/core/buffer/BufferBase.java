package core.buffer;

import json.generator.JsonGenerator;

public class BufferBase {
    /** Writes the indentation for a nesting level. */
    public abstract static class Indenter {
        public abstract void writeIndentation(JsonGenerator gen, int level);

        public abstract boolean isInline();
    }
}
