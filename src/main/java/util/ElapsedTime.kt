package util

import java.util.concurrent.TimeUnit

/**
 * Whole minutes from this epoch-millis instant until now.
 */
fun Long.elapsedTime(): Long = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - this)
