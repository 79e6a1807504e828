package zalvira

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Helper class that processes a block in a coroutines job environment
 *
 * @property interceptorDeferred continuation that receives the interceptor of the
 * blocking coroutine
 * @property job job that is waited for inside the blocking coroutine
 */
class BlockingRunnable(
    private val interceptorDeferred: CancellableContinuation<ContinuationInterceptor>,
    private val job: Job,
) : Runnable {

    /**
     * Runs a blocking coroutine that hands its own interceptor to
     * [interceptorDeferred] and then waits until [job] completes
     */
    override fun run() {
        // Hands this event loop's interceptor to interceptorDeferred, then keeps the loop alive
        // until job completes.
        val block: suspend CoroutineScope.() -> Unit = {
            // The interceptor of the blocking coroutine is passed on
            val localInterceptor = coroutineContext[ContinuationInterceptor]
            interceptorDeferred.resumeWith(Result.success(localInterceptor!!))
            job.join()
        }

        val context = EmptyCoroutineContext
        // Blocks the calling thread; run returns only after job has completed.
        runBlocking(context, block)
    }
}
