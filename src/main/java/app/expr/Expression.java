/*
 * Interface for objects that can render themselves as text.
 */
package app.expr;

public interface Expression {
    String toText();
}
