/*
 * A (String) -> Unit that ignores its argument and does nothing.
 */
package collaborator.detail

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        //do nothing
    }
}
