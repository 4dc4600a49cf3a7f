/*
 * Declares an interface with no members; BaseAccessor keeps one as its scope.
 */
package app.scope;

public interface Scope {}
