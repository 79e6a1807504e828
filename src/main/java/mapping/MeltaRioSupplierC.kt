package mapping

/**
 * Provides a dash string ("-")
 */
object MeltaRioSupplierC : () -> String {
    /**
     * Stateless singleton; each call returns the same dash text for reuse.
     */
    override fun invoke(): String = "-"
}
