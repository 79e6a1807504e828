package zalvira

import android.os.CancellationSignal
import dispatching.executionContext
import dispatching.executionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import java.util.concurrent.Callable

/**
 * Helper class for coroutines supports executing background work properly
 */
class CoroutinesExecutor {

    companion object {

        /**
         * Method responsible for executing the callable specified in a different
         * coroutine scope. The calling fragment is passed in order to
         * define the suitable dispatcher. It takes into account the cancellation signal
         * and the callable for execution. If both checks on the fragment pass, the
         * callable is called directly and its result returned
         *
         * @param fragment fragment used for some checks and for a dispatcher
         * @param cancelSignal used to stop the background job on cancellation
         * @param callable background work to be done and its result to be returned
         */
        @JvmStatic
        suspend fun execute(fragment: ActionPanelFragment,
                            cancelSignal: CancellationSignal,
                            callable: Callable<*>): Any? {

            // When the fragment is open and in a transaction, the callable runs on the caller's
            // thread and cancelSignal is never used.
            if (fragment.isOpen() && fragment.inTransaction()) {
                return callable.call()
            }

            // A ScreenFragment in the current coroutine context overrides the fragment's own
            // dispatcher.
            val screenFragment =  coroutineContext[ScreenFragment.Key]
            val dispatcher = screenFragment?.dispatcher ?: fragment.executionContext()

            // Exceptions thrown by callable are captured by runCatching and rethrown to the caller
            // through resumeWith.
            return suspendCancellableCoroutine { continuation ->

                val handler: suspend CoroutineScope.() -> Unit = {
                    val result = runCatching { callable.call() }
                    continuation.resumeWith(result)
                }

                // Launched in GlobalScope, so it is no child of the caller; only the handler below
                // cancels it.
                val coroutine = GlobalScope.launch(dispatcher, block = handler)

                // Cancelling the job does not interrupt a running blocking call; cancelSignal is
                // what the callable can observe.
                continuation.invokeOnCancellation {
                    cancelSignal.cancel()
                    coroutine.cancel(null)
                }
            }
        }

        /**
         * Method responsible for executing the callable on a different
         * dispatcher. If both checks on the fragment pass, the callable is
         * called directly and its result returned
         *
         * @param fragment fragment used for some checks and for a dispatcher
         * @param callable background work to be done and its result to be returned
         */
        @JvmStatic
        suspend fun executeOnDispatcher(fragment: ActionPanelFragment,
                                        callable: Callable<*>): Any? {

            if (fragment.isOpen() && fragment.inTransaction()) {
                return callable.call()
            }

            val screenFragment =  coroutineContext[ScreenFragment.Key]
            val dispatcher = screenFragment?.dispatcher
                ?: fragment.executionDispatcher()

            // withContext keeps this inside the caller's job, so caller cancellation applies
            // directly.
            return withContext(dispatcher) {
                callable.call()
            }
        }
    }
}
