/*
 * Wraps a no-argument callback in a function object that runs it.
 */
package movements.adapter

class DisclaimerCloseAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
