/*
 * Runs the worker's doWork and completes its future with the result, or with whatever it throws.
 */
package worker

import androidx.work.CoroutineWorker

class DoWorkCoroutine(private val worker: CoroutineWorker) {
    suspend fun run() {
        try {
            worker.future.set(worker.doWork())
        } catch (throwable: Throwable) {
            worker.future.setException(throwable)
        }
    }
}
