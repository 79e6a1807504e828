package balance.details

import b4.NavigationUtils

/**
 * Runs action only after waiting delayMillis; run suspends, so it must be called from a coroutine.
 */
class DelayedAction(val delayMillis: Long, val action: () -> Unit) {
	suspend fun run() {
		NavigationUtils.waitMillis(delayMillis)
		action.invoke()
	}
}
