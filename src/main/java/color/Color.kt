/*
 * Holds an RGBA color as four floats in 0..1, built from floats, 0–255 ints, a packed int or a hex
 * string; each secondary constructor converts its input and delegates down the chain to the float
 * constructor, whose init check rejects components above 1. brighter, darker, withAlpha and mix
 * return new instances, while the *Int accessors scale back to 0–255 for argb to pack into one
 * int.
 */
package color

import app.world.Interpolator
import unnamed.Hook

data class Color @Hook constructor(
    var red: Float, val green: Float, val blue: Float, val alpha: Float = 1f
) {
    init {
        if (red > 1f || green > 1f || blue > 1f || alpha > 1f) throw IllegalArgumentException(decode("", -867945011) + this)
    }

    @Hook
    constructor(hex: String, hasAlpha: Boolean = hex.length > 6) : this(hex.toLong(16).toInt(), hasAlpha)

    @Hook
    constructor(hex: Int, hasAlpha: Boolean = false) : this((hex shr 16 and 0xFF), (hex shr 8 and 0xFF), (hex and 0xFF), (if (hasAlpha) (hex shr 24 and 0xFF) else 0xFF))

    @Hook
    constructor(red: Int, green: Int, blue: Int, alpha: Int = 0xFF) : this(
        (red / 255f).coerceIn(0f, 1f),
        (green / 255f).coerceIn(0f, 1f),
        (blue / 255f).coerceIn(0f, 1f),
        (alpha / 255f).coerceIn(0f, 1f)
    )

    @Hook
    fun brighter(amount: Float = 0.2f): Color {
        val value = amount.coerceIn(0f, 1f)
        // Red 0.5 with amount 0.2 gives 0.5 × 1.2 = 0.6.
        val mult = 1f + value
        // Multiplying pure black leaves it black, so it becomes a grey equal to the amount, e.g.
        // 0.2 gives (0.2, 0.2, 0.2).
        if (this.red == 0f && this.green == 0f && this.blue == 0f)
            return Color(value, value, value, this.alpha)
        return Color(
            (this.red * mult).coerceIn(0f, 1f),
            (this.green * mult).coerceIn(0f, 1f),
            (this.blue * mult).coerceIn(0f, 1f),
            this.alpha
        )
    }

    @Hook
    fun darker(amount: Float = 0.2f): Color {
        // Red 0.5 with amount 0.2 gives 0.5 × 0.8 = 0.4.
        return Color(
            (this.red * (1f - amount)).coerceIn(0f, 1f),
            (this.green * (1f - amount)).coerceIn(0f, 1f),
            (this.blue * (1f - amount)).coerceIn(0f, 1f),
            this.alpha
        )
    }

    @Hook
    fun withAlpha(alpha: Float): Color = Color(this.red, this.green, this.blue, alpha)

    @Hook
    fun mix(other: Color, progress: Double): Color {
        return Color(
            Interpolator.lerp(this.red, other.red, progress).coerceIn(0f, 1f),
            Interpolator.lerp(this.green, other.green, progress).coerceIn(0f, 1f),
            Interpolator.lerp(this.blue, other.blue, progress).coerceIn(0f, 1f),
            Interpolator.lerp(this.alpha, other.alpha, progress).coerceIn(0f, 1f)
        )
    }

    @Hook
    fun redInt(): Int {
        // Truncates rather than rounds: 0.502 × 255 ≈ 128.01 becomes 128.
        return (red * 255).toInt().coerceIn(0, 255)
    }

    @Hook
    fun greenInt(): Int {
        return (green * 255).toInt().coerceIn(0, 255)
    }

    @Hook
    fun blueInt(): Int {
        return (blue * 255).toInt().coerceIn(0, 255)
    }

    @Hook
    fun alphaInt(): Int {
        return (alpha * 255).toInt().coerceIn(0, 255)
    }

    @Hook
    fun argb(): Int {
        // Packs as AARRGGBB, so opaque red gives 0xFFFF0000.
        return alphaInt() shl 24 or (redInt() shl 16) or (greenInt() shl 8) or blueInt()
    }

    @Hook
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Color) return false

        // compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, matching how hashCode
        // treats floats.
        if (red.compareTo(other.red) != 0) return false
        if (green.compareTo(other.green) != 0) return false
        if (blue.compareTo(other.blue) != 0) return false
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    @Hook
    override fun hashCode(): Int {
        var result = red.hashCode()
        result = 31 * result + green.hashCode()
        result = 31 * result + blue.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    @Hook
    override fun toString(): String {
        return decode("", -867945011) + red +
            decode("", -867945011) + green +
            decode("", -867945011) + blue +
            decode("", -867945011) + alpha + ")"
    }
}

// XOR-decodes an obfuscated string literal with a key that grows by the character index.
@Hook
private fun decode(text: String, key: Int): String {
    val chars = text.toCharArray()
    for (index in chars.indices) {
        // XOR is its own inverse, so running the result through again with the same key restores
        // the input.
        chars[index] = (chars[index].code xor (key + index)).toChar()
    }
    return String(chars)
}
