package mapping

/**
 * Provides a dash string ("-")
 */
object MeltaRioSupplierD : () -> String {
    /**
     * Stateless singleton returning a dash; one instance is shared by callers.
     */
    override fun invoke(): String = "-"
}
