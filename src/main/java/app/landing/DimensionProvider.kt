/*
 * Supplies an integer width and height, as given by each implementer.
 */
package app.landing

interface DimensionProvider {
    val width: Int

    val height: Int
}
