/*
 * A shared (Int) -> Unit callback that ignores its argument and does nothing.
 */
package app.compliance.shareholders

object IntNoopAction : (Int) -> Unit {
        override fun invoke(value: Int) {
            // no-op
        }
    }
