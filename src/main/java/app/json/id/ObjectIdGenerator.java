/*
 * Interface declaring no methods of its own, usable only as a type.
 */
package app.json.id;

public interface ObjectIdGenerator {}
