/*
 * Nests a small Format holder that keeps the Shape chosen for a property in a public field, which
 * can be replaced after construction.
 */
package core.buffer;

import json.format.Shape;

public class Annotations {
    /** The format chosen for a property. */
    public static class Format {
        public Shape shape;

        public Format(Shape shape) {
            this.shape = shape;
        }

        public Shape getShape() {
            return shape;
        }
    }
}
