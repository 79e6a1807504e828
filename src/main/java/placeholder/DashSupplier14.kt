/*
 * Singleton no-argument function that returns the string "-" on every call.
 */
package placeholder

object DashSupplier14 : () -> String {
    override fun invoke(): String =
        "-"
}
