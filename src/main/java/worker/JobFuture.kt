/*
 * Makes a coroutine Job look like a ListenableFuture: every future method delegates to underlying,
 * and the job's completion handler settles it.
 */
package worker

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class JobFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {

    init {
        job.invokeOnCompletion {
            when {
                // On normal completion no value is set here; require throws unless underlying was
                // already completed elsewhere.
                it == null -> require(underlying.isDone)
                // Any other failure is reported through its cause when one exists.
                it is CancellationException -> underlying.cancel(true)
                else -> underlying.setException(it.cause ?: it)
            }
        }
    }
}
