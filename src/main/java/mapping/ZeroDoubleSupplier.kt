package mapping

/**
 * Create a double of value 0 by default
 */
object ZeroDoubleSupplier : () -> Double {
    override fun invoke(): Double = 0.toDouble()
}
