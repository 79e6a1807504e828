package mapping

/**
 * Provides a dash string ("-")
 */
object MeltaRioSupplierB : () -> String {
    /**
     * Stateless singleton returning a dash; sharing one instance across callers works.
     */
    override fun invoke(): String = "-"
}
