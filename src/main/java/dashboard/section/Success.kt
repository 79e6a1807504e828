/*
 * Section carrying data; each instance's order reads its own currentOrder, initially 2.
 */
package dashboard.section

data class Success<T>(val data: T): Section() {
    var currentOrder: Int = 2
    override val order: Int get() = currentOrder
}
