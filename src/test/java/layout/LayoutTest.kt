/*
 * Checks that Shape lays its enabled children out left to right and Group lays them top to bottom.
 * Both use padding, spacing, child scale and an alignment mode, then size themselves to fit.
 * Disabled children take no space. After isFlipped is set to false, assigning a size keeps the
 * fitted extent along the layout axis and takes the assigned value across it.
 */
package layout

import app.expr.HitResults
import app.screen.ScreenState
import app.serialization.Disposable
import app.world.Shape
import core.Group
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LayoutTest {
    /**
     * Builds a leaf element with the given width and height.
     */
    private fun box(w: Double, h: Double) = Disposable().apply { size = HitResults.create(w, h) }

    @Test
    fun shapeLaysActiveChildrenInARowAndFitsThem() {
        val row = Shape()
        val a = row.addChild(box(10.0, 5.0))
        row.addChild(box(50.0, 50.0)).enabled = false
        val b = row.addChild(box(20.0, 8.0).apply { scale = HitResults.create(2.0, 1.0, 1.0) })
        row.padding = HitResults.create(2.0, 3.0)
        row.spacing = 4.0
        row.mode = ScreenState(0.5, 1.0)
        row.update()
        // a starts at the padding, with y negated under mode (0.5, 1.0). b's x is 2 + 10 + 4 = 16,
        // since the disabled 50-wide box takes no room.
        assertEquals(HitResults.create(2.0, -3.0), a.position)
        assertEquals(HitResults.create(16.0, -3.0), b.position)
        // Under mode (0.5, 1.0), row children get align and origin (0.0, 1.0).
        assertEquals(ScreenState(0.0, 1.0), b.align)
        assertEquals(ScreenState(0.0, 1.0), b.origin)
        // Width is 58 because b's 20 is doubled by its x scale; height is 3 + 8 + 3 = 14, from the
        // tallest child.
        assertEquals(HitResults.create(2 + 10 + 4 + 40 + 2.0, 3 + 8 + 3.0), row.size)

        row.isFlipped = false
        row.size = HitResults.create(0.0, 40.0)
        assertEquals(HitResults.create(58.0, 40.0), row.size)
    }

    @Test
    fun groupLaysActiveChildrenInAColumnAndFitsThem() {
        val column = Group()
        val a = column.addChild(box(10.0, 5.0))
        column.addChild(box(50.0, 50.0)).enabled = false
        val b = column.addChild(box(20.0, 8.0).apply { scale = HitResults.create(1.0, 2.0, 1.0) })
        column.padding = HitResults.create(2.0, 3.0)
        column.spacing = 4.0
        column.mode = ScreenState(1.0, 0.5)
        column.update()
        // a sits at (−2, 3); b's y is 3 + 5 + 4 = 12.
        assertEquals(HitResults.create(-2.0, 3.0), a.position)
        assertEquals(HitResults.create(-2.0, 12.0), b.position)
        assertEquals(ScreenState(1.0, 0.0), b.align)
        // Height is 31 because b's height of 8 is doubled by its y scale; width is 2 + 20 + 2 =
        // 24, from the widest child.
        assertEquals(HitResults.create(2 + 20 + 2.0, 3 + 5 + 4 + 16 + 3.0), column.size)

        column.isFlipped = false
        column.size = HitResults.create(70.0, 0.0)
        assertEquals(HitResults.create(70.0, 31.0), column.size)
    }

    @Test
    fun emptyContainersTakeTheirSizeFromPadding() {
        val row = Shape().apply { padding = HitResults.create(2.0, 3.0) }
        val column = Group().apply { padding = HitResults.create(2.0, 3.0) }
        // With no children, the size is padding on both sides: 2 × 2 by 3 × 2.
        assertEquals(HitResults.create(4.0, 6.0), row.size)
        assertEquals(HitResults.create(4.0, 6.0), column.size)
        row.isFlipped = false
        row.size = HitResults.create(9.0, 9.0)
        column.isFlipped = false
        column.size = HitResults.create(9.0, 9.0)
        assertEquals(HitResults.create(4.0, 9.0), row.size)
        assertEquals(HitResults.create(9.0, 6.0), column.size)
    }
}
