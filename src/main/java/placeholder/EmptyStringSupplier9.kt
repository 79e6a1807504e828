/*
 * Singleton no-argument function that returns an empty string on every call.
 */
package placeholder

object EmptyStringSupplier9 : () -> String {
    override fun invoke(): String =
        ""
}
