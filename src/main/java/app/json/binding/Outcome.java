package app.json.binding;

/**
 * How surely content was found to be of a format.
 */
public enum Outcome {
    INCONCLUSIVE
}
