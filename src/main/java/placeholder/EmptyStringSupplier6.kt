/*
 * Singleton no-argument function that returns an empty string on every call.
 */
package placeholder

object EmptyStringSupplier6 : () -> String {
    override fun invoke(): String =
        ""
}
