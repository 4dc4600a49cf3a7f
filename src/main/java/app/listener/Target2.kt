package app.listener

import app.event.Edge

class Target2 : Edge
