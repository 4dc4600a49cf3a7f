/*
 * Declares an empty interface; it adds no methods to implementers.
 */
package values

interface ValueType
