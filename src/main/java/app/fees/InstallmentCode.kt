/*
 * Fixed set of installment plans, each carrying a private code string.
 */
package app.fees

enum class InstallmentCode(private val code: String) {
    AHORA_3("001"),
    AHORA_6("002"),
    AHORA_12("003"),
    AHORA_18("004"),
    AHORA_24("005");
}
