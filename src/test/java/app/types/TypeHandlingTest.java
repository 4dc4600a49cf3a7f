/*
 * Exercises the parts of type handling: type keys, mapping abstract types to concrete ones, type
 * chains with listeners, captured generic types and name lookup. It also covers creator parameters
 * bound to annotation nodes, a path adapter factory, meta-annotation collection and policy
 * decisions. The shared fixtures are a String JavaType, a Context, a resolver with two entries and
 * an anonymous Value. That Value reports List as its class and builds a PropertyAccessor per
 * parameter index and node. Each test builds the rest of what it needs itself.
 */
package app.types;

import static app.world.Decision.*;
import static org.junit.jupiter.api.Assertions.*;

import annotations.PermissiveRule;
import annotations.TypeKey;
import app.codec.PathTypeAdapterFactory;
import app.codec.TypeCapture;
import app.codec.path.PathAdapter;
import app.crypto.AnnotationCopier;
import app.descriptor.Input;
import app.expr.Value;
import app.graph.AnnotationNode;
import app.json.core.TypeChain;
import app.json.parse.JsonParser;
import app.mock.builder.AnnotationView;
import app.policy.engine.PermissionPolicy;
import app.policy.engine.PolicyFilter;
import app.potion.cooldown.ConfigMapper;
import app.potion.cooldown.PropertyAccessor;
import app.serialization.Condition;
import app.settings.Version;
import app.world.Decision;
import context.Context;
import core.Resolver.MapResolver;
import json.generator.JsonGenerator;
import types.JavaType;

import java.io.StringReader;
import java.lang.annotation.*;
import java.lang.reflect.Member;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;

import org.junit.jupiter.api.Test;

class TypeHandlingTest {
    JavaType string = new JavaType(String.class);
    Context ctx = new Context();
    /**
     * One entry has a String key and the other a Class key; looking up "java.lang.String" finds
     * the Class entry by its name, and an unknown name such as "two" throws.
     */
    MapResolver names = new MapResolver().put("one", 1).put(String.class, "s");
    Value creator = new Value() {
        public int getOrder() { return 0; }
        public Member getMember() { return null; }
        public Class getValueClass() { return List.class; }
        // Each call builds a new accessor, so comparisons between accessors rely on equals, not
        // identity.
        public PropertyAccessor forNode(int i, AnnotationNode n) { return new PropertyAccessor(this, string, null, n, i); }
    };

    @Test
    void keysMappingsChainsCapturesNamesAndCreatorParameters() {
        TypeKey typed = new TypeKey(string, false);
        // After setClass, the key equals and hashes like one made from String.class with true, and
        // differs from the false form.
        typed.setClass(String.class);
        assertEquals(new TypeKey(String.class, true), typed);
        assertEquals(new TypeKey(String.class, true).hashCode(), typed.hashCode());
        assertNotEquals(typed, new TypeKey(String.class, false));

        TypeMappingResolver mappings = new TypeMappingResolver().addMapping(List.class, ArrayList.class);
        // List is mapped to ArrayList, so resolving List yields the concrete type.
        assertEquals(new JavaType(ArrayList.class), mappings.resolveMapped(new Input(), new JavaType(List.class)));

        TypeChain chain = new TypeChain(List.class).extend(ArrayList.class);
        // extend gives a child whose parent is the List link; find reaches that link and returns
        // null when no link matches.
        assertSame(chain.parent, chain.find(List.class));
        assertNull(chain.find(Map.class));
        List<JavaType> told = new ArrayList<>();
        chain.addListener(told::add);
        chain.notifyListeners(string);
        assertEquals(List.of(string), told);

        // The anonymous subclass keeps its type argument, so getType sees the full parameterized
        // type; the raw Raw subclass has none and its constructor throws.
        assertEquals("java.util.Map<java.lang.String, java.lang.Integer>",
                new TypeCapture<Map<String, Integer>>() {}.getType().getTypeName());
        assertEquals("s", names.resolve("java.lang.String", ctx, () -> "T", null));

        AnnotationNode root = new AnnotationNode(), other = new AnnotationNode();
        PropertyAccessor param = creator.forNode(0, root);
        // Resolving against the node the accessor already holds returns the same object. Another
        // node yields a new accessor with that root, which still equals the first, so equality
        // ignores the root node but not the index.
        assertSame(param, param.resolveNode(root));
        assertSame(other, param.resolveNode(other).rootNode);
        assertEquals(param, param.resolveNode(other));
        assertNotEquals(param, creator.forNode(1, root));
    }

    static class Raw extends TypeCapture {}

    @Test
    void refusals() {
        // the same class, no subtype, a concrete base
        for (Class<?>[] m : new Class<?>[][] {{List.class, List.class}, {AbstractList.class, String.class}, {Object.class, String.class}}) {
            assertThrows(IllegalArgumentException.class, () -> new TypeMappingResolver().addMapping(m[0], m[1]));
        }
        assertThrows(IllegalArgumentException.class, Raw::new);
        assertThrows(IllegalArgumentException.class, () -> names.resolve("two", ctx, () -> "T", null));
        PropertyAccessor param = creator.forNode(0, null);
        // An accessor for a creator parameter can neither read nor write a value on an object.
        assertThrows(UnsupportedOperationException.class, () -> param.resolve(new ArrayList<>()));
        assertThrows(UnsupportedOperationException.class, () -> param.set(new ArrayList<>(), 1));
    }

    @Test
    void pathsAreWrittenAndReadThroughTheFactory() throws Exception {
        PathTypeAdapterFactory factory = new PathTypeAdapterFactory();
        Path path = Paths.get("/tmp/a b");
        StringBuilder out = new StringBuilder();
        ((PathAdapter) factory.resolve(path.getClass())).serialize(path, new JsonGenerator(out), null);
        // Written as a quoted URI string, so the space in the path appears percent-encoded.
        assertEquals("\"" + path.toUri() + "\"", out.toString());
        JsonParser p = new JsonParser(new ConfigMapper(), new StringReader(out.toString()));
        // Moves the parser onto the string token before deserialize reads it.
        p.nextToken();
        assertEquals(path, ((PathContext) factory.createFactory(Path.class)).deserialize(p, ctx));
    }

    /**
     * A and B annotate each other, forming a cycle, and B also carries C; Retention and Target are
     * the JDK meta-annotations the copier leaves out.
     */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @B @interface A {}
    @Retention(RetentionPolicy.RUNTIME) @A @C @interface B {}
    @Retention(RetentionPolicy.RUNTIME) @interface C {}
    @A static class Marked {}

    @Test
    void copierCollectsMetaAnnotationsWithoutCyclesOrTargetAndRetention() {
        AnnotationView recursive = new AnnotationView() {
            public Version version() { return null; }
            public boolean isRecursive(Annotation a) { return true; }
        };
        // Because isRecursive returns true, the copier follows meta-annotations; the result holds
        // only A, B and C despite the A–B cycle.
        assertEquals(Set.of(A.class, B.class, C.class),
                new AnnotationCopier(recursive).collect(Marked.class.getAnnotations()).annotations.keySet());
    }

    List<Decision> decide(Condition c, Class<?> single) {
        JavaType type = new JavaType(single);
        // Gives one decision each for a single type, for the type paired with String, and for the
        // type with a name.
        return List.of(c.evaluate(ctx, type), c.evaluateAgainst(ctx, type, string), c.evaluateText(ctx, type, "name"));
    }

    @Test
    void policiesDecidePairsNamesAndSingleTypesAndFiltersPassValuesThrough() {
        assertEquals(List.of(INDETERMINATE, INDETERMINATE, INDETERMINATE), decide(new Condition.IndeterminateCondition() {}, Object.class));
        assertEquals(List.of(INDETERMINATE, ALLOWED, ALLOWED), decide(PermissiveRule.INSTANCE, List.class));
        assertEquals(List.of(INDETERMINATE, ALLOWED, INDETERMINATE), decide(new PermissionPolicy(), List.class));
        // PermissionPolicy allows pairs and leaves names undecided; for a single type it denies
        // Object but leaves List undecided.
        assertEquals(List.of(DENIED, ALLOWED, INDETERMINATE), decide(new PermissionPolicy(), Object.class));
        PolicyFilter filter = new PolicyFilter() {};
        List<Object> values = new ArrayList<>();
        // The default filterList hands back the very list it was given.
        assertSame(values, filter.filterList(null, null, values));
    }
}
