/*
 * A data-free Edge event; ModuleGroup opens its menu when one arrives.
 */
package app.tick

import app.event.Edge

class Tick : Edge
