/*
 * Plain holder of a path and a name, both fixed at construction.
 */
package app.potion.cooldown

class ElementBuilder(val path: String, val name: String)
