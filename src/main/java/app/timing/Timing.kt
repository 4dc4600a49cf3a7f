package app.timing

object Timing {
    /** Font scale for a size in percent */
    fun font(percent: Int) = percent / 100.0
}
