/*
 * Describes one indexed property backed by a Value, with a fixed JavaType as the type to
 * deserialize into. Order, member and value class come from the Value, and identity combines the
 * Value with the index. Reading and writing through this accessor are not supported. resolveNode
 * returns the accessor itself for its own root node; for any other node it asks the Value for the
 * accessor at the same index.
 */
package app.potion.cooldown;

import app.expr.Value;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

import app.scope.Scope;

import app.graph.AnnotationNode;
import types.JavaType;

import app.settings.BaseAccessor;
import app.settings.AnnotationLookup;

public class PropertyAccessor extends BaseAccessor {

    public Value value;
    public JavaType type;

    public int index;

    public static long version = 1L;

    public PropertyAccessor(Value value, JavaType type, Scope scope, AnnotationNode node, int index) {
        super(scope, node);
        this.value = value;
        this.type = type;
        this.index = index;

    }

    public Value getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getOrder() {
        return value.getOrder();
    }

    @Override
    public Member getMember() {
        return value.getMember();
    }

    @Override
    public AnnotatedElement getAnnotatedElement() {
        // No annotated element is given, so callers get null even though getMember returns the
        // Value's member.
        return null;
    }

    @Override
    public Class getValueClass() {
        return value.getValueClass();
    }

    @Override
    public JavaType getDeserializer() {
        return type;
    }

    @Override
    public Class getDeserializedClass() {
        return type.getRawClass();
    }

    @Override
    public int hashCode() {
        // This agrees with equals, since an equal value and index give the same sum. For example,
        // a value hash of 40 with index 2 gives 42. Hashes may collide across indexes.
        return value.hashCode() + index;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class check runs before the cast below, so an object of another type returns false
        // instead of throwing ClassCastException.
        if (!AnnotationLookup.matchesClass(o, getClass())) {
            return false;
        }
        PropertyAccessor other = (PropertyAccessor) o;
        return other.value.equals(value) && other.index == index;
    }

    @Override
    public Object resolve(Object obj) {
        // This always throws, and the message ends with the name of the value class.
        throw new UnsupportedOperationException(decode("",
                0xedb35f15 ^ 0xbb9d74d9) + getValueClass().getName());
    }

    @Override
    public void set(Object object, Object value) {
        // Writing is also unsupported and always throws, naming the value class.
        throw new UnsupportedOperationException(decode("",
                -295500782 - -1741367226) + getValueClass().getName());
    }

    @Override
    public PropertyAccessor resolveNode(AnnotationNode node) {
        // This compares references, so only the exact root node returns this accessor.
        if (node == this.rootNode) {
            return this;
        }
        // The index is passed on, so the accessor resolved for another node keeps the same
        // position.
        return value.forNode(index, node);
    }

    @Override
    public String getLabel() {
        return decode("", 1779338133 - 333471689);
    }

    @Override
    public String toString() {
        return decode("", 0x8397f56a ^ 0xd5b9dea6) + getIndex()
                + decode("", -1696128051 - 1152972801) + rootNode
                + decode("", 1638334685 - 192468241);
    }

    // XORs each character with key plus its position
    private static String decode(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }

}
