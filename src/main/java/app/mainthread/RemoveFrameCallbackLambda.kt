/*
 * A callback that ignores its cause and removes the runnable from the dispatcher's handler queue.
 */
package app.mainthread

internal class RemoveFrameCallbackLambda(
    private val dispatcher: FrameCallback,
    private val runnable: Runnable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        dispatcher.handler.removeCallbacks(runnable)
    }
}
