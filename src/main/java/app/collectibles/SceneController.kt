package app.collectibles

import app.animation.Animation
import app.crypto.Definition
import app.expr.Brush
import app.expr.HitResults
import app.expr.Text
import app.json.binding.Keyframe
import app.mock.builder.Task
import app.potion.cooldown.TextFactory
import app.command.AbstractCommand
import app.fade.Fade
import app.timing.Timing
import app.ui.Action
import app.registry.Composer
import app.world.Shape
import core.Group
import core.buffer.Painter
import metrics.sampling.Palette

/**
 * Builds styled nodes for definitions and attaches them to [root].
 */
class SceneController(val root: Group) {

    /**
     * Builds a text node from the string, passes layoutRow as its layout callback (which adds two
     * bars sized from the node's width), and returns whatever root.addChild returns.
     */
    fun addText(text: String): AbstractCommand {
        return root.addChild(TextFactory.create(text, ::layoutRow))
    }

    fun isEmpty(): Boolean = root.children.isEmpty()

    /**
     * Adds the text only when root has no children, so calling this after updateAll adds it only
     * if no definition was added.
     */
    fun addPlaceholderIfEmpty() {
        if (isEmpty()) {
            addText(decode("", 0x980f8d9c.toInt() xor 0xc7f6bf04.toInt()))
        }
    }

    fun update(
        onlyEnabled: Boolean,
        def: Definition
    ) {
        // With onlyEnabled false every definition is added; with true, disabled ones are skipped.
        // The painter contents are filled by buildPainter through the Action.wrap callback.
        if (!onlyEnabled || def.isEnabled()) {
            root.addChild(Action.wrap { painter: Painter ->
                buildPainter(def, painter)
            })
        }
    }

    fun clear() {
        // Detaches every current child of root; call this before updateAll to replace the content,
        // since update only ever appends.
        root.detachAll(root.children)
    }

    fun updateAll(
        onlyEnabled: Boolean,
        defs: Iterable<Definition>
    ) {
        // Adds one node per definition in iteration order; the same definition passed twice yields
        // two nodes.
        defs.forEach { update(onlyEnabled, it) }
    }

    companion object {

        // Reverses the XOR masking applied to stored string literals.
        private fun decode(s: String, key: Int): String {
            val chars = s.toCharArray()
            for (i in chars.indices) {
                // Each character is XORed with key plus its index, so the mask changes per
                // position; applying the same call again with the same key restores the input.
                chars[i] = (chars[i].code xor (key + i)).toChar()
            }
            return String(chars)
        }

        /**
         * Sets the outline fill, appends a group (buildGroup) and a shape (fillShape) as children,
         * then composes a full-opacity shadow brush, a size-100 font and a faded keyframe offset
         * by y 11.
         */
        private fun buildPainter(
            def: Definition,
            painter: Painter
        ) {
            painter.fill = Fade.outlineBrush()
            painter.appendChild(Animation.play { shape: Group -> buildGroup(def, shape) })
            painter.appendChild(Task.schedule { shape: Shape -> fillShape(def, shape) })
            Composer.add(painter, Brush(Fade.shadowBrush(), opacity = 1.0))
            Composer.add(painter, Text(Timing.font(100)))
            Composer.add(painter, Keyframe(fade = true, offset = HitResults.create(y = 11.0)))
        }

        private fun buildGroup(
            def: Definition,
            group: Group
        ) {
            group.visible = true
            group.fill = Palette.Colors.accent()
            group.offset = HitResults.create(11.0)
            group.spacing = 1.0
            group.appendChild(Task.schedule { shape: Shape -> buildShape(def, shape) })
            // A blank title adds no title node, so the group then holds only the scheduled shape.
            if (def.title().isNotBlank()) group.appendChild(TextFactory.plain(def.title()))
        }

        private fun fillShape(
            def: Definition,
            shape: Shape
        ) {
            shape.visible = true
            shape.fill = Palette.Colors.background()
            shape.stroke = Palette.Colors.foreground()
            shape.position = HitResults.create(-10.0)
            shape.offset = HitResults.create(1.0, 1.0)
            // Attaches the parts of all elements flattened into one list, in element order; no
            // elements means nothing is attached.
            shape.attachAll(
                def.elements().flatMap { it.parts() })
        }

        private fun buildShape(
            def: Definition,
            shape: Shape
        ) {
            shape.visible = true
            shape.offset = HitResults.create()
            shape.spacing = 3.0
            shape.appendChild(TextFactory.create(
                def.text(),
                ::placeBox
            ))
        }

        private fun placeBox(
            command: AbstractCommand
        ) {
            command.position = HitResults.create(y = 1.0)
            command.scale = HitResults.create(1.5, 1.5)
        }

        private fun layoutRow(
            command: AbstractCommand
        ) {
            // Centres within a width of 300: a command 200 wide gives (300 - 200) / 2 = 50; a
            // command wider than 300 gives a negative value, which both bars then use as their
            // width.
            val marginX = (300 - command.size.x) / 2.0
            command.appendChild(
                Action.wrap { painter: Painter ->
                    paintBar(marginX, painter)
                }
            )
            command.appendChild(
                Action.wrap { painter: Painter ->
                    paintRow(marginX, painter)
                }
            )
        }

        private fun paintBar(
            x: Double,
            painter: Painter
        ) {
            painter.fill = Fade.fillBrush()
            painter.stroke = Palette.Colors.accent()
            painter.shadow = Palette.Colors.background()
            painter.position = HitResults.create(-6.0)
            painter.size = HitResults.create(x, 0.5)
        }

        /**
         * Mirrors paintBar: stroke and shadow colours are swapped and the position is 6 instead of
         * -6, with the same fill and size.
         */
        private fun paintRow(
            x: Double,
            painter: Painter
        ) {
            painter.fill = Fade.fillBrush()
            painter.stroke = Palette.Colors.background()
            painter.shadow = Palette.Colors.accent()
            painter.position = HitResults.create(6.0)
            painter.size = HitResults.create(x, 0.5)
        }
    }

}
