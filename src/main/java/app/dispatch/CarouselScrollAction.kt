/*
 * Work on views run through Runnable.run. Kind 11 resizes a keypad key from its parent's width.
 * Any other kind advances a carousel list by one card; a layout manager that is not a
 * LinearLayoutManager makes it do nothing.
 */
package app.dispatch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ui.binding.IconBinding

/**
 * A Runnable posted to a view, so it runs on the main thread after layout: [kind] selects the
 * work done on [target] with [value].
 */
class CarouselScrollAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Sizes a keypad symbol key like the value keys: a third of the keypad's width wide
            // and a sixth of it high.
            11 -> {
                val binding = target as IconBinding
                val parent = value as ViewGroup
                // Example: a 900 px wide keypad gives keys 300 px wide and 150 px high; integer
                // division drops any remainder.
                binding.root.layoutParams.height = parent.width / 6
                binding.root.layoutParams.width = parent.width / 3
                binding.root.requestLayout()
            }
            // The dashboard carousel's auto-scroll tick: [target] is the carousel page holder,
            // whose list moves on to the next card; the list repeats its cards, so it never ends.
            else -> {
                val page = (target as RecyclerView.ViewHolder).itemView as ViewGroup
                // first() throws NoSuchElementException if the page has no direct RecyclerView
                // child.
                val list = (0 until page.childCount).map(page::getChildAt).filterIsInstance<RecyclerView>().first()
                val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
                // With no visible item the first position is -1 (NO_POSITION), so this scrolls to
                // 0.
                list.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
            }
        }
    }
}
