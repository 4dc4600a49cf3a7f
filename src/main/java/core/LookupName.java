/*
 * Annotation type whose only element is a single string named value.
 */
package core;

import unnamed.Hook;

public @interface LookupName {
    @Hook
    public String value();
}
