/*
 * Checks values that write themselves through JsonGenerator with the shared CTX. Wrapper writes a
 * SerializableString as a field name, a String as a value, and a wrapped JsonSerializable through
 * writeNode. LazyValue builds its value once from a JsonFormat. Through ObjectIdWriter it writes
 * that value in full under an id first and as a reference afterwards, unless forceWrite is set.
 * JsonSerializableSerializer accepts only a ConditionalPolicy whose matches passes for the
 * context, and SchemaFactory hands back the node of the schema it creates.
 */
package app.policy.engine;

import static json.serialization.ValueSerializerTest.CTX;
import static org.junit.jupiter.api.Assertions.*;

import annotations.JsonSerializable;
import app.collectibles.BaseSerializer;
import app.context.SerializationContext;
import app.dungeon.JsonFormat;
import app.expr.Wrapper;
import app.json.format.ConditionalPolicy;
import app.nibble.SerializableString;
import app.nibble.context.ObjectIdWriter;
import app.serialization.ObjectWrapper;
import json.generator.JsonGenerator;
import json.schema.JsonSchema;
import json.serialization.*;
import metrics.sampling.*;
import org.junit.jupiter.api.Test;

class RawAndLazyValueTest {
    @Test
    void wrapperWritesStringSinkOrTarget() {
        JsonGenerator g = new JsonGenerator();
        g.writeStartObject();
        // Inside an object the generator expects a name, so the SerializableString supplies the
        // field name k.
        new Wrapper((SerializableString) () -> "k").write(g, CTX);
        new Wrapper("v").write(g, CTX);
        g.writeFieldName("t");
        // writeNode on a wrapper around another wrapper ends up writing the inner string.
        new Wrapper((JsonSerializable) new Wrapper("inner")).writeNode(g);
        g.writeEndObject();
        assertEquals("{\"k\":\"v\",\"t\":\"inner\"}", g.out.toString());
    }

    static class Counting extends JsonFormat<Wrapper> {
        int calls;

        public Class getType() { return Wrapper.class; }
        public JsonFormat withType(Class type) { return this; }
        public app.type.TypeInfo getTypeInfo(Object type) { return null; }
        public JsonFormat withOption(Object type) { return this; }
        public boolean isCompatible(JsonFormat other) { return false; }
        /**
         * Each conversion is numbered by the call count, so v1 and v2 show how often a value was
         * built.
         */
        public Object convert(Object value) { return new Wrapper("v" + ++calls); }
    }

    @Test
    void lazyValueBuiltOnceWrittenInFullThenAsReference() {
        Counting format = new Counting();
        LazyValue lazy = new LazyValue(format);
        // resolve builds on the first call only, and the second key reuses that result.
        assertSame(lazy.resolve("a"), lazy.resolve("b"));
        ObjectIdWriter nc = new ObjectIdWriter();
        nc.sink = () -> "id";
        nc.valueWriter = (BaseSerializer) JsonSerializableSerializer.INSTANCE;
        JsonGenerator g = new JsonGenerator();
        g.writeStartObject();
        // Nothing has been written yet, so tryWrite returns false. write then emits the id field
        // with v1.
        assertFalse(lazy.tryWrite(g, CTX, nc));
        lazy.write(g, CTX, nc);
        g.writeFieldName("ref");
        // Once written in full, the value goes out as a reference, v1 again under ref.
        assertTrue(lazy.tryWrite(g, CTX, nc));
        g.writeEndObject();
        nc.forceWrite = true;
        LazyValue forced = new LazyValue(format);
        forced.resolve("c");
        // With forceWrite, a fresh LazyValue succeeds in tryWrite before any full write. It writes
        // v2, the second build, after the closed object.
        assertTrue(forced.tryWrite(g, CTX, nc));
        assertEquals("{\"id\":\"v1\",\"ref\":\"v1\"} \"v2\"", g.out.toString());
    }

    static class Policy implements ConditionalPolicy {
        public boolean matches(SerializationContext ctxt) { return ctxt == CTX; }
        public void write(JsonGenerator gen, SerializationContext ctxt) { gen.writeString("plain"); }
        public void writeTyped(JsonGenerator gen, SerializationContext ctxt, ValueWriter id) { gen.writeString("typed"); }
    }

    @Test
    void spotAdapterAcceptsMatchingPolicyAndLetsTargetWrite() {
        JsonSerializableSerializer a = JsonSerializableSerializer.INSTANCE;
        assertTrue(a.accepts(CTX, new Policy()));
        // A fresh SerializationContext fails the policy's matches, and a plain Wrapper is refused.
        assertFalse(a.accepts(new SerializationContext(), new Policy()) || a.accepts(CTX, new Wrapper("w")));
        JsonGenerator g = new JsonGenerator();
        a.serialize(new Policy(), g, CTX);
        a.serializeWithType(new Policy(), g, CTX, new ValueSerializerTest.ArrayTypeIds());
        // The typed write wraps the value in an array led by the type id that ArrayTypeIds gives.
        assertEquals("\"plain\" [\"VALUE_EMBEDDED_OBJECT\",\"typed\"]", g.out.toString());
    }

    @Test
    void objectWrapperAndSchemaFactoryBuildNodes() {
        // the key and value that ObjectWrapper.create() puts are hidden strings
        assertEquals(1, ((ValueBuilder) ObjectWrapper.create()).size());
        ValueBuilder node = new ValueBuilder();
        SchemaFactory factory = new SchemaFactory() {
            // A null type yields no schema, so getSchema returns null for it and otherwise returns
            // the schema's node.
            public JsonSchema createSchema(Object type) { return type == null ? null : new JsonSchema(node); }
        };
        assertSame(node, factory.getSchema(String.class, null));
        assertNull(factory.getSchema(null, null));
    }
}
