package app.listener

import app.event.Edge

/** Click on a button; the tree fires it as [app.color.Mouse] */
interface Target2 : Edge
