/*
 * A linked chain of classes in which each node points to the node it was extended from, so it
 * records nested types and can look up an earlier occurrence of a class. Nodes can collect
 * listeners that receive a JavaType through notifyListeners. find walks from the current node up
 * through its parents, comparing classes by identity.
 */
package app.json.core;

import app.json.io.Listener;

import java.util.ArrayList;
import java.util.Iterator;

import types.JavaType;

import unnamed.Hook;

public class TypeChain {
    public Class<?> type;
    public TypeChain parent;
    /**
     * Created lazily by addListener; null means no listener was ever added, and notifyListeners
     * and toString both handle that case.
     */
    public ArrayList<Listener> listeners;

    @Hook
    public TypeChain(Class cls) {
        this(null, cls);
    }

    @Hook
    public TypeChain(TypeChain parent, Class cls) {
        this.parent = parent;
        this.type = cls;
    }

    @Hook
    public TypeChain find(Class cls) {
        // Classes are compared with ==. For example, find(String.class) on a List node whose
        // parent is a String node returns the parent, and a class found in no node gives null.
        if (this.type == cls) {
            return this;
        }
        for (TypeChain typeChain = this.parent; typeChain != null; typeChain = typeChain.parent) {
            if (typeChain.type == cls) {
                return typeChain;
            }
        }
        return null;
    }

    @Override
    @Hook
    public String toString() {
        String prefix = xorChars("", 2141198243 - 1028497400);
        String listenerCount = this.listeners == null ? xorChars("", 0x831ce9f0 ^ 0xc14e9e5b) : String.valueOf(this.listeners.size());
        StringBuilder sb = new StringBuilder();
        // The listener count, or a placeholder when the list is null, comes first, then class
        // names from this node up to the root.
        sb.append(prefix).append(listenerCount).append(')');
        TypeChain typeChain = this;
        while (typeChain != null) {
            sb.append(' ').append(typeChain.type.getName());
            typeChain = typeChain.parent;
        }
        sb.append(']');
        return sb.toString();
    }

    @Hook
    public void notifyListeners(JavaType type) {
        if (this.listeners != null) {
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                // Listeners run in the order they were added; an exception from one stops the
                // rest.
                it.next().apply(type);
            }
        }
    }

    @Hook
    public TypeChain extend(Class cls) {
        // The new node is a child of this one; this node is unchanged and its listeners are not
        // shared with the child.
        return new TypeChain(this, cls);
    }

    @Hook
    private static String xorChars(String str, int key) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ (key + i));
        }
        return new String(chars);
    }

    @Hook
    public void addListener(Listener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        // Duplicates are not filtered, so a listener added twice runs twice on each notify.
        this.listeners.add(listener);
    }
}
