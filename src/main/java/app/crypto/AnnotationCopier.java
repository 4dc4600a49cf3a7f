/*
 * Gathers annotations into an AnnotationCollector, expanding those the view marks as recursive by
 * walking the annotations found on their annotation types. collect and the add methods take each
 * top-level annotation and, for recursive ones, descend through addNested or addNestedAll. Target
 * and Retention are skipped during descent. The contains checks before descending stop cycles
 * between annotation types that annotate each other. Every method keeps the collector that add
 * returns rather than the one passed in.
 */
package app.crypto;

import app.mock.builder.AnnotationView;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import app.graph.AnnotationNode;

import app.config.AnnotationCollector;

import app.settings.Formatter;

import unnamed.Hook;

public class AnnotationCopier {
    public AnnotationView view;

    @Hook
    public static AnnotationNode newNode() {
        return new AnnotationNode();
    }

    @Hook
    public static AnnotationNode[] createNodes(int length) {
        // Zero length returns the shared emptyNodes array, so every empty result is the same
        // instance.
        if (length == 0) {
            return emptyNodes;
        }
        var nodes = new AnnotationNode[length];
        for (var i = 0; i < nodes.length; i++) {
            nodes[i] = newNode();
        }
        return nodes;
    }

    @Hook
    public static boolean isMetaAnnotation(Annotation one) {
        // Only these two types count; other meta-annotations, such as Documented, are treated as
        // ordinary nested annotations.
        return (one instanceof Target) || (one instanceof Retention);
    }

    @Hook
    public AnnotationCollector addNested(AnnotationCollector to, Annotation from) {
        for (var nested : Formatter.membersOf(from.annotationType())) {
            if (!isMetaAnnotation(nested)) {
                // A recursive annotation is added and descended only when absent, so a cycle A to
                // B to A stops at the second visit; non-recursive ones are added without a
                // contains check.
                if (view.isRecursive(nested)) {
                    if (!to.contains(nested)) {
                        to = addNested(to.add(nested), nested);
                    }
                } else {
                    to = to.add(nested);
                }
            }
        }
        return to;
    }

    @Hook
    public AnnotationCollector addNestedAll(AnnotationCollector to, Annotation from) {
        for (var nested : Formatter.membersOf(from.annotationType())) {
            if (!isMetaAnnotation(nested)) {
                // Every nested annotation is checked for presence here, but the descent goes
                // through addNested, which checks only recursive ones.
                if (!to.contains(nested)) {
                    to = to.add(nested);
                    if (view.isRecursive(nested)) {
                        to = addNested(to, nested);
                    }
                }
            }
        }
        return to;
    }

    @Hook
    public AnnotationCollector addAll(AnnotationCollector to, Annotation[] from) {
        for (var one : from) {
            // Annotations already in the collector, from earlier contents or repeats in from, are
            // neither re-added nor re-expanded.
            if (!to.contains(one)) {
                to = to.add(one);
                if (view.isRecursive(one)) {
                    to = addNestedAll(to, one);
                }
            }
        }
        return to;
    }

    @Hook
    public AnnotationCollector addAllUnchecked(AnnotationCollector to, Annotation[] from) {
        for (var one : from) {
            // Each top-level annotation is added even if already present; only deeper recursive
            // levels are guarded, inside addNested.
            to = to.add(one);
            if (view.isRecursive(one)) {
                to = addNested(to, one);
            }
        }
        return to;
    }

    @Hook
    public AnnotationCollector collect(Annotation[] from) {
        // Starting from an empty collector, this behaves like addAllUnchecked.
        var result = AnnotationCollector.empty();
        for (var one : from) {
            result = result.add(one);
            if (view.isRecursive(one)) {
                result = addNested(result, one);
            }
        }
        return result;
    }

    public static Annotation[] emptyAnnotations = new Annotation[0];

    public static AnnotationNode[] emptyNodes = new AnnotationNode[0];

    @Hook
    public AnnotationCopier(AnnotationView view) {
        this.view = view;
    }
}
