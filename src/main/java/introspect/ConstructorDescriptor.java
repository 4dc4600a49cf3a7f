/*
 * Bundles a reflected constructor with its scope, the annotation node of its class and an array of
 * annotation nodes for its parameters. The constructor sets all four public fields, and only the
 * reflected constructor has a getter.
 */
package introspect;

import app.graph.AnnotationNode;
import app.scope.Scope;

import java.lang.reflect.Constructor;

/**
 * A constructor with the annotations of its class and of its parameters.
 */
public class ConstructorDescriptor {
    public Scope scope;
    public Constructor<?> constructor;
    public AnnotationNode classAnnotations;
    public AnnotationNode[] parameterAnnotations;

    public ConstructorDescriptor(Scope scope, Constructor<?> constructor, AnnotationNode classAnnotations, AnnotationNode[] parameterAnnotations) {
        this.scope = scope;
        this.constructor = constructor;
        this.classAnnotations = classAnnotations;
        this.parameterAnnotations = parameterAnnotations;
    }

    public Constructor<?> getConstructor() {
        return constructor;
    }
}
