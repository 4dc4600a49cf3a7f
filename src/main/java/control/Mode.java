/*
 * A single-constant enum that implements ContentSerializer, which declares no methods.
 */
package control;

import core.ContentSerializer;

public enum Mode implements ContentSerializer { START }
