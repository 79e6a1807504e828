package views

import android.view.View
import app.ui2.setDebouncedClickListener as debounced

/** The debounced click of the collaborators' onboarding: taps closer than the debounce run once. */
fun View.setDebouncedClickListener(block: () -> Unit) = debounced(action = block)
