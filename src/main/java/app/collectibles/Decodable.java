package app.collectibles;

/**
 * Marker interface with no methods.
 */
public interface Decodable { }
