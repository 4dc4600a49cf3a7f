/*
 * A single-constant enum that implements ContentSerializer, which declares no methods.
 */
package state;

import core.ContentSerializer;

public enum State implements ContentSerializer { IDLE }
