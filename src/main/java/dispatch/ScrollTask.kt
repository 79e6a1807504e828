/*
 * When run after being posted, it scrolls with FOCUS_DOWN, which moves the view to its bottom
 * edge. Only then does it report true to isKeyboardShow, so the screen learns of the keyboard
 * after the scroll.
 */
package dispatch

import android.view.View
import android.widget.ScrollView
import kotlin.jvm.internal.Ref

/**
 * Posted when the keyboard opens: scrolls [scrollView] to its bottom so the focused field stays in
 * sight, then tells the screen the keyboard is shown. [lastHeight] is the root height the listener
 * keeps; [type] is the caller's case number and every case does the same.
 */
class ScrollTask(
    private val scrollView: ScrollView,
    private val lastHeight: Ref.IntRef,
    private val isKeyboardShow: (Boolean) -> Unit,
    private val type: Int
) : Runnable {
    override fun run() {
        scrollView.fullScroll(View.FOCUS_DOWN)
        isKeyboardShow(true)
    }
}
