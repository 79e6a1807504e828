package mapping

/**
 * Create an empty string by default
 */
object EmptyTextSupplierA : () -> String {
    /**
     * Stateless singleton, so every caller shares one instance as a default.
     */
    override fun invoke(): String = ""
}
