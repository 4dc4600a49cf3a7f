package app.config

import app.event.Edge

/** Fired on a node whose parent changed */
class Detached : Edge
