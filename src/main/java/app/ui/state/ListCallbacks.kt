package app.ui.state

/**
 * Shared listeners default to no-ops, so invoking them before assignment is harmless.
 */
object ListCallbacks {
    var onDismiss: () -> Unit = NoOpUnitCallback
    var onSelectionChanged: (List<Int>) -> Unit = NoOpListCallback
    /** Opens the filter screen of the list on screen (set by that screen). */
    var onOpenFilters: () -> Unit = NoOpUnitCallback

    private object NoOpUnitCallback : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpListCallback : (List<Int>) -> Unit {
        override fun invoke(p1: List<Int>) {}
    }
}
