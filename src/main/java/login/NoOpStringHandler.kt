/*
 * String callback that does nothing, for slots where no reaction is needed.
 */
package login

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {
        // No-op
    }
}
