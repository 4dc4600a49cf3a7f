/*
 * Nested Empty class whose create factory returns a new instance each call.
 */
package annotations;

public class Constants {
    public static class Empty {
        public static Empty create() {
            return new Empty();
        }
    }
}
