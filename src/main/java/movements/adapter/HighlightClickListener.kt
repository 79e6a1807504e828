/*
 * A click handler for highlighted text that ignores the id it receives.
 */
package movements.adapter

object HighlightClickListener : (Int) -> Unit {
    override fun invoke(id: Int) {
    }
}
