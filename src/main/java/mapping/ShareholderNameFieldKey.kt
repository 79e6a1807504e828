package mapping

/**
 * Provides an empty string
 */
object ShareholderNameFieldKey : () -> String {
    /**
     * Stateless singleton; one shared instance serves every caller as a default.
     */
    override fun invoke(): String = ""
}
