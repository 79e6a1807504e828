/*
 * Shared singleton whose order reads the settable maxOrder, initially Int.MAX_VALUE.
 */
package dashboard.section

object HiddenSection : Section() {
    var maxOrder: Int = Int.MAX_VALUE
    override val order: Int get() = maxOrder
}
