/*
 * Shared do-nothing (String) -> Unit that discards the string it receives.
 */
package app.dialogs

object IgnoreStringAction: (String) -> Unit {
    override fun invoke(p1: String) {}
}
