/*
 * A fun interface, so a Kotlin lambda can be passed wherever one is expected.
 */
package app.callback

/**
 * Receives one value whose type only the receiver knows.
 */
fun interface ValueCallback {
    fun accept(value: Any?)
}
