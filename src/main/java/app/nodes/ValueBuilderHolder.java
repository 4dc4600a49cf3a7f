/*
 * Factory with one shared static instance; each create call returns a fresh value builder.
 */
package app.nodes;

import metrics.sampling.ValueBuilder;

public class ValueBuilderHolder {
    public static ValueBuilderHolder FACTORY = new ValueBuilderHolder();

    public ValueBuilder create() {
        return new ValueBuilder();
    }
}
