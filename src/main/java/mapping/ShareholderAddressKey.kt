package mapping

/**
 * Provides an empty string
 */
object ShareholderAddressKey : () -> String {
    /**
     * Stateless singleton; each call returns the same text, so sharing works.
     */
    override fun invoke(): String = ""
}
