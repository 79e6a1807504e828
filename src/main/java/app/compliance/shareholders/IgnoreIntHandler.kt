package app.compliance.shareholders

// Accepts a number and does nothing with it.
internal object IgnoreIntHandler : (Number) -> Unit {

    /**
     * Result is discarded; the conversion has no other effect.
     */
    override fun invoke(value: Number) {
        value.toInt()
    }

}
