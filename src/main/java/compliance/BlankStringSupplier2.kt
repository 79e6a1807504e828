/*
 * Supplies a blank string on every call, as a String-returning function.
 */
package compliance

object BlankStringSupplier2 : () -> String {
    override fun invoke() = ""
}
