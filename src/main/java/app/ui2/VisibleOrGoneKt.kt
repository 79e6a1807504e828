package app.ui2

import android.view.View

/**
 * Function form of [View.setVisibleOrGone]: [view] is shown when [visible] is true, GONE otherwise.
 */
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)
