package mapping

/**
 * Provides an empty string
 */
object ProfileFieldKey : () -> String {
    /**
     * Stateless singleton; each call returns the same text, so sharing is fine.
     */
    override fun invoke(): String = ""
}
