/*
 * Suspends for delayMillis without blocking the thread, then runs the action.
 */
package app.feedback

import kotlinx.coroutines.delay

internal class DelayThenInvoke(
    private val delayMillis: Long,
    private val action: () -> Unit
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        action.invoke()
    }
}
