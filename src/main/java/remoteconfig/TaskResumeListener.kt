/*
 * Resumes a waiting coroutine with a completed Task's result, read as a Boolean.
 */
package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class TaskResumeListener<T>(private val continuation: CancellableContinuation<Boolean>): OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {

        // A failed task or a non-Boolean result throws here, and runCatching passes that exception
        // to the coroutine instead of a value.
        continuation.resumeWith(runCatching { task.result as Boolean })
    }
}
