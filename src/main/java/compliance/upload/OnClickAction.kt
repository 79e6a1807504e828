/*
 * Wraps a refresh action as a view click listener that ignores the clicked view.
 */
package compliance.upload

import android.view.View

internal class OnClickAction(onClick: RefreshDocumentationAction) : Function1<View, Unit> {
    private val onClick: () -> Unit = onClick

    public override fun invoke(it: View): Unit {
        onClick()
    }
}
