/*
 * Single-method contract whose apply call reports a boolean result.
 */
package app.json.binding;

public interface Binding {
    boolean apply();
}
