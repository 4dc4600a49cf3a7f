package app.graph;

/** Annotations of one annotated element. */
public class AnnotationNode {}
