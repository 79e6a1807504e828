package extensions

import android.view.View
import app.ui2.setDebouncedClickListener as debounced

/** The debounced click of the collaborator screens (success): taps closer than the debounce run once. */
fun View.setDebouncedClickListener(lambda: () -> Unit) = debounced(action = lambda)
