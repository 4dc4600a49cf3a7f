package app.expr;

import app.graph.AnnotationNode;
import app.potion.cooldown.PropertyAccessor;

import java.lang.reflect.Member;

/**
 * A constructor or factory method whose parameters are read as properties.
 */
public interface Value {
    int getOrder();

    Member getMember();

    Class getValueClass();

    /**
     * The parameter at the index, with the given annotations.
     */
    PropertyAccessor forNode(int index, AnnotationNode node);
}
