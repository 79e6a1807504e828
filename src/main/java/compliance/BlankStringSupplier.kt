/*
 * Supplies the same blank string on every call, as a String-returning function.
 */
package compliance

object BlankStringSupplier : () -> String {
    override fun invoke() = ""
}
