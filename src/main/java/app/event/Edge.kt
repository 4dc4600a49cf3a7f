package app.event

/** An event fired on a node of the widget tree */
interface Edge
