package app.serialization

/** The HUD layer changed */
class LayerEvent
