/*
 * Formats a double with Double.toString; one becomes 1.0, and not-a-number becomes NaN.
 */
package json.serialization;

public class NumberFormatter {
    public static String format(double value) {
        return Double.toString(value);
    }
}
