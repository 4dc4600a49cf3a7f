/*
 * A single-constant enum that implements ContentSerializer, which declares no methods.
 */
package json;

import core.ContentSerializer;

public enum Stage implements ContentSerializer { PRIMARY }
