package app.serialization

import app.collectibles.Collectible
import app.collectibles.Collectibles
import color.Color
import app.color.Mouse
import app.config.Detached
import app.crypto.Delegates
import app.event.Edge
import app.event.Update
import app.expr.Finish
import app.expr.HitResults
import app.expr.Select
import app.fade.Fade
import app.harpoon.serial.Clip
import app.input.Pressed
import app.json.binding.Post
import app.lifecycle.ClientAccess
import app.mock.builder.Attached
import app.potion.cooldown.Arc
import app.potion.cooldown.Element
import app.registry.Composer
import app.render.Push
import app.render.Render
import app.screen.Geometry
import app.screen.ScreenState
import app.settings.Options
import app.tick.Tick
import app.tree.Registration
import app.tree.Screen
import app.tree.Touch
import app.wheel.WheelEvent
import json.serialization.FloatValue
import json.serialization.VisibilityChanged
import metrics.sampling.Hover
import metrics.sampling.KeyTyped
import net.minecraft.class_332
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Node in a retained-mode widget tree.
 *
 * Maintains position, scale, size, visibility, and parent/child relationships.
 * Subclasses override {@link #renderBody} for custom rendering.
 */
open class Disposable {
	/** Logical position in screen coordinates */
	open var position by Delegates.observe(this, HitResults.create())

	/** Tooltip lines shown on hover, or null */
	open var tooltip: List<String>? = null

	/** Whether the cursor was over this element during the last render */
	open var visible = false
		set(value) {
			if (field != value) {
				field = value
				Composer.registrationOf(this).fire(VisibilityChanged(value))
			} else field = value
		}

	/** Offset applied before rendering (additive to position) */
	var offset by Delegates.observe(this, HitResults.create())

	/** Alignment relative to parent bounds */
	var align by Delegates.observe(this, HitResults.create())

	/** Whether this element participates in updates, ticks, and input */
	open var enabled by Delegates.observe(this, true)

	/** Color of this element */
	open var color: Color by Delegates.observe(this, Fade.defaultValue())

	/** Event listener registry for this element */
	val registry = Registration<Disposable>(this)

	/** Immediate child elements */
	val children: MutableSet<Disposable> = CopyOnWriteArraySet()

	/** Translation applied after scale and rotation */
	open var translation by Delegates.observe(this, HitResults.create())

	/** Whether render events, body and children are drawn */
	open var renderable = true

	/** Parent element in the tree, or null for root */
	open var parent: Disposable? = null

	/** Euler rotation applied before translation */
	var rotation by Delegates.observe(this, HitResults.create())

	/** Elements registered on this node */
	val elements: MutableSet<Element<*>> = LinkedHashSet()

	/** Size of this element */
	open var size by Delegates.observe(this, HitResults.create())

	/** Pivot point as a fraction of size */
	var origin by Delegates.observe(this, HitResults.create())

	/** Clipping settings for this element, or null */
	var collectible: Collectible? = null

	/** Local scale multiplier */
	open var scale by Delegates.observe(this, HitResults.create(1.0, 1.0, 1.0))

	/** Not supported; always throws */
	open val unsupported: ScreenState
		get() = throw UnsupportedOperationException(unscramble("", 0x440b66b8 xor 0x7374f222))

	open val absolutePosition: ScreenState
		get() {
			val parentPos = parent?.absolutePosition
			if (parentPos != null) {
				val composed = parentPos.compose(scale)
				if (composed != null) return composed
			}
			return scale.copy()
		}

	/** Sets both origin and alignment to the given value */
	public fun setPlacement(screenState: ScreenState) {
		origin = screenState
		align = screenState
	}

	/** Propagates element update ({@link Update}) through the tree */
	public fun update() {
		if (!enabled) return
		for (element in children) element.update()
		registry.fire(Update())
	}

	/** Propagates tick ({@link Tick}) through the tree when listened */
	public fun tick() {
		if (!enabled) return
		if (registry.hasListener(Tick::class.java)) {
			registry.fire(Tick())
		}
		for (element in children) element.tick()
	}

	/** Propagates {@link Hover} through the tree */
	open fun isOver(mouse: ScreenState, cx: Double, cy: Double): Boolean {
		if (!enabled) return false
		return !registry.entries().none { it.isOver(mouse, cx, cy) } || Composer.registrationOf(this).fire(Hover(mouse, cx, cy))
	}

	/** Propagates {@link KeyTyped} through the tree */
	open fun charTyped(char: Char, keyCode: Int): Boolean {
		if (!enabled) return false
		return !registry.entries().none { it.charTyped(char, keyCode) } || Composer.registrationOf(this).fire(KeyTyped(char, keyCode))
	}

	/** Propagates {@link Touch} through the tree */
	open fun touch(mouse: ScreenState, button: Int): Boolean {
		if (!enabled) return false
		return !registry.entries().none { it.touch(mouse, button) } || Composer.registrationOf(this).fire(Touch(mouse, button))
	}

	/** Propagates {@link WheelEvent} through the tree */
	open fun scroll(amount: Int): Boolean {
		if (!enabled) return false
		return !registry.entries().none { it.scroll(amount) } || Composer.registrationOf(this).fire(WheelEvent(amount))
	}

	/** Propagates mouse click through the tree, firing {@link Pressed} when no child handles it and {@link Mouse} when hovered */
	open fun mouseClick(mouse: ScreenState, button: Int): Boolean {
		return (
			if (!enabled) false
			else !registry.entries().none { it.mouseClick(mouse, button) } || Composer.registrationOf(this).fire(
				Pressed(mouse, button)
			)
			) || enabled && visible && Composer.registrationOf(this).fire(Mouse(mouse, button))
	}

	/** Propagates {@link Select} through the tree */
	open fun select(slot: Int): Boolean {
		if (!enabled) return false
		return !registry.entries().none { it.select(slot) } || Composer.registrationOf(this).fire(Select(slot))
	}

	/** Passes input to the children first and fires the created event when none of them handles it */
	public inline fun dispatch(childHandler: (Disposable) -> Boolean, event: () -> Edge): Boolean {
		if (!enabled) return false
		return !registry.entries().none { childHandler(it) } || Composer.registrationOf(this).fire(event())
	}

	/** Adds a child under this element and returns it */
	open public fun attachChild(disposable: Disposable): Disposable {
		addChildren(disposable)
		return disposable
	}

	/** Typed variant of {@link #attachChild(Disposable)} */
	public fun <T : Disposable> addChild(t: T): T {
		addChildren(t)
		return t
	}

	/** Adds a single child */
	public open fun appendChild(disposable: Disposable) {
		addChildren(disposable)
	}

	/** Removes a child and returns it */
	public open fun detachChild(disposable: Disposable): Disposable {
		removeChildren(disposable)
		return disposable
	}

	/** Typed variant of {@link #detachChild(Disposable)} */
	public fun <T : Disposable> removeChild(t: T): T {
		removeChildren(t)
		return t
	}

	/** Removes a single child */
	public open fun discardChild(disposable: Disposable) {
		removeChildren(disposable)
	}

	/** Registers an element on this node through the Composer */
	public fun <T : Element<*>> register(element: T): T {
		Composer.add(this, element)
		return element
	}

	/** Unregisters an element from this node through the Composer */
	public fun <T : Element<*>> unregister(element: T): T {
		Composer.remove(this, element)
		return element
	}

	/** Attaches collected child elements and rebuilds the event registry */
	public open fun attachAll(disposables: Iterable<Disposable>) {
		disposables.forEach {
			if (it.parent != this) it.parent?.removeChildren(it)
			it.parent = this
			children += it
			it.changeParent()
			it.update()
		}
		registry.setEntries(children.sortedBy { it.position.z })
	}

	/** Removes collected child elements and rebuilds the event registry */
	public open fun detachAll(disposables: Iterable<Disposable>) {
		disposables.forEach {
			children -= it
			it.update()
			it.parent = null
		}
		registry.setEntries(children.sortedBy { it.position.z })
	}

	/** Adds multiple children, varargs convenience for attachAll */
	public open fun addChildren(vararg disposables: Disposable) {
		attachAll(disposables.toList())
	}

	/** Removes multiple children, varargs convenience for detachAll */
	public open fun removeChildren(vararg disposables: Disposable) {
		detachAll(disposables.toList())
	}

	/** Walks up the parent chain to find the containing {@link Screen} */
	open public fun asScreen(): Screen? {
		return this as? Screen ?: parent?.asScreen()
	}

	/** Fires {@link Detached}, then {@link Attached} for the given node, and passes the change up to the parent */
	public open fun changeParent(new: Disposable? = null) {
		Composer.registrationOf(this).fire(Detached())
		if (new != null) Composer.registrationOf(this).fire(Attached(new))
		parent?.changeParent(this)
	}

	/** Tests whether the mouse cursor is within this element's world-space bounds */
	open public fun isHovered(gfx: class_332): Boolean {
		ClientAccess.screen ?: return false
		val absolute = absolutePosition
		val transform = gfx.method_51448()
		val vector = Geometry.translationOf(transform)
		val translateX = vector.x
		val translateY = vector.y
		val endX = (size.x * absolute.x).toFloat() + translateX
		val endY = (size.y * absolute.y).toFloat() + translateY
		val mouse = ClientAccess.mouse
		val window = ClientAccess.window ?: return false
		val mouseX = mouse.method_1603() * window.method_4486() / window.method_4480()
		val mouseY = mouse.method_1604() * window.method_4502() / window.method_4507()
		return mouseX >= translateX && mouseY >= translateY && mouseX <= endX && mouseY <= endY
	}

	/** Applies scissor or clip rect for this element's collectible */
	fun drawIndicator(gfx: class_332) {
		val collectible = collectible ?: return
		if (collectible.isHidden) return
		val scale = HitResults.create(1.0, 1.0, 1.0)
		val sizeOrZero = collectible.anchor ?: size
		val offsetOrZero = collectible.pivot ?: ScreenState.zero()
		if (collectible.isScissor) {
			gfx.method_44379(
				(offsetOrZero.x * scale.x).toInt(), (offsetOrZero.y * scale.y).toInt(), ((sizeOrZero.x - offsetOrZero.x) * scale.x).toInt(), ((sizeOrZero.y - offsetOrZero.y) * scale.y).toInt()
			)
		} else {
			val transform = gfx.method_51448()
			val vector = Geometry.translationOf(transform)
			Clip.setClipRect(
				gfx, vector.x + offsetOrZero.x * scale.x, vector.y + offsetOrZero.y * scale.y, (sizeOrZero.x - offsetOrZero.x) * scale.x, (sizeOrZero.y - offsetOrZero.y) * scale.y
			)
		}
	}

	/** Renders the element: transforms, body, children and tooltip */
	open fun render(gfx: class_332, delta: Float) {
		if (!enabled) return
		if (collectible?.isHidden == true) Clip.pushClip(gfx)
		gfx.method_51448().method_22903()
		if (registry.hasListener(Push::class.java)) {
			registry.fire(Push(delta))
		}
		parent?.also {
			gfx.method_51448()
				.method_22904(it.size.x * align.x, it.size.y * align.y, it.size.z * align.z)
		}
		val scale = ScreenState.one()
		gfx.method_51448()
			.method_22904(position.x * scale.x, position.y * scale.y, position.z * scale.z)
		gfx.method_51448()
			.method_22904(offset.x * scale.x, offset.y * scale.y, offset.z * scale.z)
		gfx.method_51448()
			.method_22905(this.scale.x.toFloat(), this.scale.y.toFloat(), this.scale.z.toFloat())
		if (rotation.x != 0.0 || rotation.y != 0.0 || rotation.z != 0.0) {
			gfx.method_51448().let { Geometry.rotate(it, rotation.x, rotation.y, rotation.z) }
		}
		gfx.method_51448()
			.method_22904(translation.x * scale.x, translation.y * scale.y, translation.z * scale.z)
		gfx.method_51448()
			.method_22904(size.x * -origin.x, size.y * -origin.y, size.z * -origin.z)
		visible = isHovered(gfx)
		if (renderable) {
			if (registry.hasListener(Render::class.java)) {
				registry.fire(Render(gfx, delta))
			}
			if (collectible?.isFloating == true) drawIndicator(
				gfx
			)
			renderBody(gfx, delta)
			// Debug outline, tinted by the parent's hash code
			if (visible && Options.Render.isDebug() || Options.Render.isOutline()) Arc.render(
				gfx, 0.0, 0.0, size.x, size.y, 100.0, 1.0, color = 0xFF000000.toInt() or (parent?.let { it.hashCode() and 0xFFFFFF } ?: 0)
			)
			if (registry.hasListener(Post::class.java)) {
				registry.fire(Post(gfx, delta))
			}
			if (collectible?.isFloating == false) drawIndicator(
				gfx
			)
			children.forEach { it.render(gfx, delta) }
			collectible?.let {
				if (it.isHidden) Clip.tryClip(gfx)
				else if (it.isScissor) gfx.method_44380()
				else if (!Clip.tryClip(gfx)) Clip.popClip(gfx)
			}
			if (registry.hasListener(Finish::class.java)) {
				registry.fire(Finish(gfx, delta))
			}
		}
		if (visible) tooltip?.also { Collectibles.Renderer.drawTooltip(gfx, delta, it) }
		if (registry.hasListener(FloatValue::class.java)) {
			registry.fire(FloatValue(delta))
		}
		gfx.method_51448().method_22909()
	}

	/** Override this to render the actual element content */
	open fun renderBody(gfx: class_332, delta: Float) {}

	companion object {
		private fun unscramble(s: String, k: Int): String {
			return String(s.toCharArray().mapIndexed { i, c -> (c.code xor (k + i)).toChar() }.toCharArray())
		}
	}
}
