/*
 * Walks a ViewGroup's children by position, reading childCount again on every hasNext.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewChildrenIterator(val group: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Stepping back first keeps the child that shifts into this slot from being skipped.
        group.removeViewAt(--index)
    }
}
