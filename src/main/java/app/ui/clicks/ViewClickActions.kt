package app.ui.clicks

import android.view.View

/**
 * Lambda form of [ViewClickListener] for screens that hand over the action itself instead of a
 * target and an action number.
 */
fun ViewClickListener(action: () -> Unit): View.OnClickListener = View.OnClickListener { action() }
