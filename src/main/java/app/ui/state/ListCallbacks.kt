package app.ui.state

/**
 * Shared listeners default to no-ops, so invoking them before assignment is harmless.
 */
object ListCallbacks {
    var onDismiss: () -> Unit = NoOpUnitCallback
    var onSelectionChanged: (List<Int>) -> Unit = NoOpListCallback

    private object NoOpUnitCallback : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpListCallback : (List<Int>) -> Unit {
        override fun invoke(p1: List<Int>) {}
    }
}
