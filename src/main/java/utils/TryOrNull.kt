/*
 * Turns exceptions from the block into null.
 */
package utils

/**
 * Runs [block] and returns its value, or null when it throws (e.g. navigation arguments that
 * were never passed).
 */
inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    // Errors are not caught.
    null
}
