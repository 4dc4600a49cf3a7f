/*
 * Declares a class with no properties or methods.
 */
package app.slot

class ContainerSlot
