package mapping

/**
 * Provides a dash string ("-")
 */
object MeltaRioSupplierA : () -> String {
    /**
     * Stateless singleton; a shared dash placeholder serves every caller as a default.
     */
    override fun invoke(): String = "-"
}
