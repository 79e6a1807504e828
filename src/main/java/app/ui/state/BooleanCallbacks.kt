/*
 * Holds one shared Boolean listener that ignores calls until assigned.
 */
package app.ui.state

object BooleanCallbacks {
    var onChanged: (Boolean) -> Unit = NoOpBooleanCallback

    private object NoOpBooleanCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }
}
