/*
 * Stateless function object that returns 0.0 as a default whenever invoked.
 */
package app.device.mapper

object DefaultZeroDouble: () -> Double {
    override fun invoke(): Double = 0.0
}
