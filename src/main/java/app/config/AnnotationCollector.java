package app.config;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Annotations collected by their type; an annotation replaces one of the same type.
 */
public class AnnotationCollector {
    public Map<Class<? extends Annotation>, Annotation> annotations = new LinkedHashMap<>();

    public static AnnotationCollector empty() {
        return new AnnotationCollector();
    }

    public AnnotationCollector add(Annotation annotation) {
        annotations.put(annotation.annotationType(), annotation);
        return this;
    }

    public boolean contains(Annotation annotation) {
        return annotations.containsKey(annotation.annotationType());
    }
}
