/*
 * Empty class implementing Edge, with no fields or methods.
 */
package app.event

class Update : Edge
