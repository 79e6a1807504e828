/*
 * A zero-argument function that returns 0.0 on every call.
 */
package app.qr.support

object ZeroDoubleProvider : Function0<Double> {
    override fun invoke(): Double {
        return 0.0
    }
}
