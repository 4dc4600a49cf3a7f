/*
 * A single-constant enum that implements ContentSerializer, which declares no methods.
 */
package settings;

import core.ContentSerializer;

public enum Defaults implements ContentSerializer { NONE }
