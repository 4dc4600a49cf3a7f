package app.layer

import app.category.Category
import app.screen.ScreenState
import app.tree.Screen
import net.minecraft.class_2960
import net.minecraft.class_332

/** A HUD layer holding a widget tree: draws it, passes it screen input and ticks it */
abstract class HudLayerHooks {
    /** Root of the widget tree, sized to the state */
    val root = Screen()

    private var state = ScreenState.zero()

    fun setState(state: ScreenState) {
        this.state = state
    }

    open fun updateState() {
        root.size = state
    }

    fun checkClick(mouse: ScreenState, button: Int) = root.mouseClick(mouse, button)

    fun checkRelease(mouse: ScreenState, button: Int) = root.touch(mouse, button)

    fun checkScroll(mouse: ScreenState, vertical: Double, horizontal: Double) = root.isOver(mouse, horizontal, vertical)

    fun checkKeyPress(keyCode: Int) = root.select(keyCode)

    fun checkKeyRelease(keyCode: Int) = root.scroll(keyCode)

    fun checkCharTyped(chr: Char, modifiers: Int) = root.charTyped(chr, modifiers)

    fun drawLayer(gfx: class_332, delta: Float) = root.render(gfx, delta)

    fun tick() {
        root.tick()
        root.update()
    }

    abstract fun register(category: Category)

    abstract fun getLayerIdentifier(): class_2960
}
