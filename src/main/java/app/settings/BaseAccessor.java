/*
 * Keeps the scope and root annotation node given at construction. Subclasses supply everything
 * else: the member and its annotated element, the value and deserialized classes, the deserializer
 * type, an order and a label. They also supply resolve, which maps an object to a value; set,
 * which takes an object and a value; and resolveNode for another node.
 */
package app.settings;

import app.graph.AnnotationNode;
import app.scope.Scope;

import types.JavaType;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;

/**
 * A member values are read through or written to, with its annotations.
 */
public abstract class BaseAccessor {
    public Scope scope;
    public AnnotationNode rootNode;

    public BaseAccessor(Scope scope, AnnotationNode rootNode) {
        this.scope = scope;
        this.rootNode = rootNode;
    }

    public abstract int getOrder();

    public abstract Member getMember();

    public abstract AnnotatedElement getAnnotatedElement();

    public abstract Class getValueClass();

    public abstract JavaType getDeserializer();

    public abstract Class getDeserializedClass();

    public abstract Object resolve(Object obj);

    public abstract void set(Object object, Object value);

    public abstract BaseAccessor resolveNode(AnnotationNode node);

    public abstract String getLabel();
}
