/*
 * Formats a short as decimal text; -5, for example, becomes "-5".
 */
package json.serialization;

public class ShortFormatter {
    public static String format(short value) {
        return Short.toString(value);
    }
}
