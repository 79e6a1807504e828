/*
 * Runs the action only when more than intervalMillis has passed since the previous click. The
 * LongRef holding that time is supplied by the caller.
 */
package app.ui2

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        val lastClick = lastClickTime.element
        if (now - lastClick > intervalMillis) {
            action()
        }
        // The time is stored on every click, suppressed ones included. With 600 ms, clicks at 0,
        // 400 and 900 run only the first, since 900 - 400 = 500.
        lastClickTime.element = SystemClock.elapsedRealtime()
    }
}
