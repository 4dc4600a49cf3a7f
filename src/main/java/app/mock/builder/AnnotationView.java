package app.mock.builder;

import app.settings.Version;

import java.io.Serializable;
import java.lang.annotation.Annotation;

/**
 * Reads meaning from annotations.
 */
public abstract class AnnotationView implements Serializable {

    public abstract Version version();

    /**
     * Whether the annotations on the annotation's type are collected with it; none by default.
     */
    public boolean isRecursive(Annotation annotation) {
        return false;
    }
}
