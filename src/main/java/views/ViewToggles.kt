/*
 * The two toggles differ only in their hidden state. onClick wraps a no-argument action.
 */
package views

import android.view.View

/**
 * Shows the view when [displayed] is true; otherwise it is removed from the layout (GONE).
 */
fun View.displayedIf(displayed: Boolean) {
    visibility = if (displayed) View.VISIBLE else View.GONE
}

/**
 * Shows the view when [visible] is true; otherwise it is hidden but keeps its space (INVISIBLE).
 */
fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Runs [action] on every click of the view.
 */
fun View.onClick(action: () -> Unit) {
    // Replaces any earlier click listener, and the clicked view is not passed to the action.
    setOnClickListener { action() }
}
