/*
 * An empty class used as the type-id handle that SerializerContext passes from its prefix write to
 * its suffix write.
 */
package metrics.sampling;

public class ValueWriter {}
