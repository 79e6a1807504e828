/*
 * GONE, not INVISIBLE, so a hidden view takes no space.
 */
package viewext

import android.view.View

/**
 * VISIBLE when [visible] is true, GONE otherwise.
 */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
