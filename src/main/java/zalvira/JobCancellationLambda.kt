package zalvira

import kotlinx.coroutines.Job

/**
 * Wrapper for invoking cancel of a specified [Job]
 *
 * @property job specified job to cancel
 */
class JobCancellationLambda(private val job: Job) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is ignored; the job is cancelled without a cause.
        job.cancel(null)
    }
}
