/*
 * A Runnable that, when run, resumes the waiting coroutine on the current thread without
 * dispatching it again.
 */
package app.mainthread

import kotlinx.coroutines.CancellableContinuation

internal class FrameDispatchRunnable(
    private val scheduler: CancellableContinuation<Unit>,
    private val callback: FrameCallback
) : Runnable {
    override fun run() {
        with(scheduler) { callback.resumeUndispatched(Unit) }
    }
}
