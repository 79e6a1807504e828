/*
 * A zero-argument function that returns the same constant string on every call.
 */
package app.qr.support

object EmptyStringProvider : Function0<String> {
    override fun invoke(): String {
        return ""
    }
}
