/*
 * Declares an empty class; ItemTypeToken captures it as its type.
 */
package serialization

class Item
