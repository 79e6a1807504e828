/*
 * Applies one horizontal and one vertical margin to a view, converting the dp values to pixels
 * with the view's display metrics.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup

/**
 * Sets the view's margins in dp: [horizontal] on both sides, [vertical] above and below. Views
 * without margin layout params are left as they are.
 */
fun View.setMargins(horizontal: Float, vertical: Float) {
    // The safe cast also returns when layoutParams is null, for example before the view has been
    // added to a parent.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val metrics = resources.displayMetrics
    // The dp value is truncated to an Int before conversion, so 8.5 dp becomes 8 dp.
    val h = horizontal.toInt().dpToPxWithMetrics(metrics)
    val v = vertical.toInt().dpToPxWithMetrics(metrics)
    params.setMargins(h, v, h, v)
    // Assigning the params back makes the view request a new layout, which is what makes the new
    // margins appear.
    layoutParams = params
}
