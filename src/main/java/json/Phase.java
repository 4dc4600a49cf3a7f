/*
 * A single-constant enum that implements ContentSerializer, which declares no methods.
 */
package json;

import core.ContentSerializer;

public enum Phase implements ContentSerializer { START }
