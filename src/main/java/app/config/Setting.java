/*
 * Single-constant enum, ENABLED, that also implements ContentSerializer.
 */
package app.config;

import core.ContentSerializer;

public enum Setting implements ContentSerializer { ENABLED }
