package app.collectibles

import app.animation.Animation
import app.crypto.Definition
import app.expr.Brush
import app.expr.HitResults
import app.expr.Text
import app.json.binding.Keyframe
import app.mock.builder.Task
import app.potion.cooldown.TextFactory
import app.scene.AbstractCommand
import app.scene.ContextProvider
import app.timing.Timing
import app.ui.Action
import app.ui.Composer
import app.world.Shape
import core.buffer.Group
import core.buffer.Painter
import metrics.sampling.Palette

/**
 * Builds styled nodes for definitions and attaches them to [root].
 */
class SceneController(val root: Group) {

    fun addText(text: String): AbstractCommand {
        val command: AbstractCommand = root.attach(TextFactory.create(text, ::layoutRow))
        return command
    }

    fun isEmpty(): Boolean = root.children().isEmpty()

    fun addPlaceholderIfEmpty() {
        if (isEmpty()) {
            addText(decode("", 0x980f8d9c.toInt() xor 0xc7f6bf04.toInt()))
        }
    }

    fun update(
        onlyEnabled: Boolean,
        def: Definition
    ) {
        if (!onlyEnabled || def.isEnabled()) {
            root.attach(Action.wrap { painter: Painter ->
                buildPainter(def, painter)
            })
        }
    }

    fun clear() {
        root.children().clear()
    }

    fun updateAll(
        onlyEnabled: Boolean,
        defs: Iterable<Definition>
    ) {
        defs.forEach { update(onlyEnabled, it) }
    }

    companion object {

        // Reverses the XOR masking applied to stored string literals.
        private fun decode(s: String, key: Int): String {
            val chars = s.toCharArray()
            for (i in chars.indices) {
                chars[i] = (chars[i].code xor (key + i)).toChar()
            }
            return String(chars)
        }

        private fun buildPainter(
            def: Definition,
            painter: Painter
        ) {
            painter.setFill(ContextProvider.Fade.outlineBrush())
            painter.add(Animation.play { shape: Group -> buildGroup(def, shape) })
            painter.add(Task.schedule { shape: Shape -> fillShape(def, shape) })
            Composer.bind(painter, Brush(ContextProvider.Fade.shadowBrush(), opacity = 1.0))
            Composer.bind(painter, Text(Timing.font(100)))
            Composer.bind(painter, Keyframe(fade = true, offset = HitResults.vec(y = 11.0)))
        }

        private fun buildGroup(
            def: Definition,
            group: Group
        ) {
            group.setVisible(true)
            group.setBackground(Palette.Colors.accent())
            group.setOffset(HitResults.vec(11.0))
            group.setScale(1.0)
            group.add(Task.schedule { shape: Shape -> buildShape(def, shape) })
            if (def.title().isNotBlank()) group.add(TextFactory.plain(def.title()))
        }

        private fun fillShape(
            def: Definition,
            shape: Shape
        ) {
            shape.setVisible(true)
            shape.setBackground(Palette.Colors.background())
            shape.setBorder(Palette.Colors.foreground())
            shape.setPosition(HitResults.vec(-10.0))
            shape.setOffset(HitResults.vec(1.0, 1.0))
            shape.setChildren(
                def.elements().flatMap { it.parts() })
        }

        private fun buildShape(
            def: Definition,
            shape: Shape
        ) {
            shape.setVisible(true)
            shape.setOffset(HitResults.vec())
            shape.setScale(3.0)
            shape.add(TextFactory.create(
                def.text(),
                ::placeBox
            ))
        }

        private fun placeBox(
            command: AbstractCommand
        ) {
            command.setPosition(HitResults.vec(y = 1.0))
            command.setZoom(HitResults.vec(1.5, 1.5))
        }

        private fun layoutRow(
            command: AbstractCommand
        ) {
            val marginX = (300 - command.bounds().width()) / 2.0
            command.add(
                Action.wrap { painter: Painter ->
                    paintBar(marginX, painter)
                }
            )
            command.add(
                Action.wrap { painter: Painter ->
                    paintRow(marginX, painter)
                }
            )
        }

        private fun paintBar(
            x: Double,
            painter: Painter
        ) {
            painter.setFill(ContextProvider.Fade.fillBrush())
            painter.setStroke(Palette.Colors.accent())
            painter.setShadow(Palette.Colors.background())
            painter.setPosition(HitResults.vec(-6.0))
            painter.setSize(HitResults.vec(x, 0.5))
        }

        private fun paintRow(
            x: Double,
            painter: Painter
        ) {
            painter.setFill(ContextProvider.Fade.fillBrush())
            painter.setStroke(Palette.Colors.background())
            painter.setShadow(Palette.Colors.accent())
            painter.setPosition(HitResults.vec(6.0))
            painter.setSize(HitResults.vec(x, 0.5))
        }
    }

}
