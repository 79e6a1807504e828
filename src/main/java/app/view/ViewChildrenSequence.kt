/*
 * Exposes a ViewGroup's children as a Sequence; every iterator() call restarts at index zero.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewChildrenSequence(val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return ViewChildrenIterator(viewGroup)
    }
}
