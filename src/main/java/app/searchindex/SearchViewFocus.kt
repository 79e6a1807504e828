/*
 * Requests the soft keyboard for a view through InputMethodManager.
 */
package app.searchindex

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows the keyboard for the search field that just took focus.
 */
internal fun focusSearchView(view: View) {
    val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
    // Targets the focused descendant, or the view itself if none is focused; with no service,
    // nothing is shown.
    inputMethodManager?.showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
}
