/*
 * Interface declaring no methods of its own.
 */
package app.json.serializer;

public interface BeanDescription {}
