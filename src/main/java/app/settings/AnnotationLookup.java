package app.settings;

import java.util.Collections;
import java.util.Iterator;

public class AnnotationLookup {

    /**
     * Whether the object is of exactly that class.
     */
    public static boolean matchesClass(Object o, Class<?> type) {
        return o != null && o.getClass() == type;
    }

    public static Iterator all() {
        return Collections.emptyIterator();
    }
}
