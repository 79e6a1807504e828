/*
 * Pairs a no-argument action with the delay that run waits out first.
 */
package balance.details

import kotlinx.coroutines.delay

class DelayedAction(val delayMillis: Long, val action: () -> Unit) {
	/**
	 * Suspends without blocking the thread; if the coroutine is cancelled during the delay, the
	 * action is skipped.
	 */
	suspend fun run() {
		delay(delayMillis)
		action.invoke()
	}
}
