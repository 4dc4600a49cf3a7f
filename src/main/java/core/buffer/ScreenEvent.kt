package core.buffer

/** The screen or the window changed */
class ScreenEvent
