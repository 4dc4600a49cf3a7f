/*
 * Abstract base that subclasses implement to describe one reflected member. It covers the member's
 * annotations, declaring class, name, modifiers, parameters and a deserializer type. Only isPublic
 * and the no-argument constructor have bodies; isPublic works from whatever getModifiers returns.
 */
package core;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;

import types.JavaType;

import unnamed.Hook;

/**
 * Abstract description of a reflected member.
 */
public abstract class ReflectedMember {

    @Hook
    public abstract boolean isAnnotationPresent(Class annotation);

    @Hook
    public abstract Annotation getAnnotation(Class annotation);

    /**
     * Uses the public bit of the standard reflection modifier flags, so a subclass's getModifiers
     * must return those flags.
     */
    @Hook
    public boolean isPublic(){
      return Modifier.isPublic(getModifiers());
    }

    @Hook
    public abstract AnnotatedElement getAnnotatedElement();

    @Hook
    public abstract Class getDeclaringClass();

    @Deprecated
    @Hook
    public abstract Iterable getParameters();

    /**
     * Subclasses must implement hashCode and equals so that equal members produce equal hash
     * codes.
     */
    @Override
    @Hook
    public abstract int hashCode();

    @Override
    @Hook
    public abstract boolean equals(Object obj);

    @Hook
    public abstract String getName();

    @Hook
    public abstract JavaType getDeserializer();

    @Override
    @Hook
    public abstract String toString();

    @Hook
    public abstract boolean matchesParameterTypes(Class[] paramTypes);

    @Hook
    public abstract int getModifiers();

    @Hook
    public ReflectedMember() {

    }

}
