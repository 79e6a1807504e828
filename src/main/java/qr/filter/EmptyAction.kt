/*
 * A shared no-op action that does nothing when invoked.
 */
package qr.filter

object EmptyAction : () -> Unit {

    override operator fun invoke() {
        // Do nothing
    }
}
