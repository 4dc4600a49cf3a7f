/*
 * Declares an empty class with no fields, members or behaviour.
 */
package codec

class Entry
