/*
 * Singleton whose order reads one shared, settable currentOrder, initially 1.
 */
package dashboard.section

object VariableSection : Section() {
    var currentOrder: Int = 1
    override val order: Int get() = currentOrder
}
