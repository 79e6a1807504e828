package app.landing

/**
 * Supplies a width and height in whatever unit the implementation chooses.
 */
interface DimensionProvider {
    fun getWidth(): Int

    fun getHeight(): Int
}
