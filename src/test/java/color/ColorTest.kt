/*
 * Checks that colors built from floats, ints, packed ARGB and hex text agree. It also checks how
 * brightening, darkening, fading and mixing change each 0–255 channel, and how out-of-range
 * channels are handled.
 */
package color

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ColorTest {
    private fun Color.ints() = listOf(redInt(), greenInt(), blueInt(), alphaInt())

    @Test
    fun buildsFromFloatsIntsAndHex() {
        val orange = Color(255, 128, 0)
        assertEquals(0xFFFF8000.toInt(), orange.argb())
        assertEquals(orange, Color(1f, 128 / 255f, 0f))
        // Without the flag, the packed alpha 0x80 is ignored and the color is opaque; passing true
        // keeps it, as the last assertion shows.
        assertEquals(orange, Color(0x80FF8000.toInt()))
        assertEquals(orange, Color("FF8000"))
        assertEquals(0x80FF8000.toInt(), Color("80FF8000").argb())
        assertEquals(Color("80FF8000"), Color(0x80FF8000.toInt(), true))
    }

    @Test
    fun brightensDarkensFadesAndMixes() {
        // Brightening raises 0.5 to 153 and 0.25 to 76, and pure black still rises to 51 per
        // channel; 0.9 brightened by 0.5 clamps at 255.
        assertEquals(listOf(153, 76, 0, 255), Color(0.5f, 0.25f, 0f).brighter().ints())
        assertEquals(listOf(255, 255, 0, 255), Color(0.9f, 0.9f, 0f).brighter(0.5f).ints())
        assertEquals(listOf(51, 51, 51, 255), Color(0f, 0f, 0f).brighter().ints())
        // darker(0.5) halves and truncates (1 → 127, 0.5 → 63), while plain darker scales by 0.8
        // (1 → 204, 0.5 → 102).
        assertEquals(listOf(127, 63, 0, 255), Color(1f, 0.5f, 0f).darker(0.5f).ints())
        assertEquals(listOf(204, 102, 0, 255), Color(1f, 0.5f, 0f).darker().ints())
        assertEquals(listOf(255, 0, 0, 127), Color(1f, 0f, 0f).withAlpha(0.5f).ints())
        // A quarter of the transparent yellow mixed into blue gives 0.25 × 255 → 63 red and green,
        // 0.75 → 191 blue, and alpha 0.75 → 191.
        assertEquals(listOf(63, 63, 191, 191), Color(0f, 0f, 1f).mix(Color(1f, 1f, 0f, 0f), 0.25).ints())
    }

    @Test
    fun rejectsChannelsAboveOneAndClampsInts() {
        assertThrows<IllegalArgumentException> { Color(1.5f, 0f, 0f) }
        // Float channels above 1 throw, while int channels are clamped into 0–255.
        assertEquals(listOf(255, 0, 0, 255), Color(300, -5, 0).ints())
    }
}
