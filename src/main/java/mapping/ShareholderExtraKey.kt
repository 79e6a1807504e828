package mapping

/**
 * Provides an empty string
 */
object ShareholderExtraKey : () -> String {
    /**
     * Stateless singleton; one shared instance serves every caller as a default.
     */
    override fun invoke(): String = ""
}
