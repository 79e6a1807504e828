package app.payment.shared

import kotlinx.coroutines.delay

/* WAITS FOR THE GIVEN DELAY, THEN RUNS THE CALLBACK */
suspend fun paymentSharedCoroutine(delay: Long, callback: () -> Unit) {
    // The delay is cancellable, so cancelling the scope here skips the callback.
    delay(delay)
    callback.invoke()
}
