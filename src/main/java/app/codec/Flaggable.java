/*
 * Reports a count, whether it is empty, and whether it accepts an int.
 */
package app.codec;

public interface Flaggable {
    int getCount();

    boolean accepts(int item);

    boolean isEmpty();
}
