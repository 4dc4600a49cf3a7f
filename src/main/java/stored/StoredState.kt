/*
 * Declares an empty class with no fields, members or behaviour.
 */
package stored

class StoredState
