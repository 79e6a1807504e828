package bindings

import android.view.View
import androidx.annotation.IdRes

/**
 * Child-view lookups for hand-written view bindings.
 */
object ViewBindings {
    /** The view with [id] under [rootView], or null when the layout has none. */
    fun findChildViewById(rootView: View, @IdRes id: Int): View? = rootView.findViewById(id)
}
