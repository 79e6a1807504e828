/*
 * A stateless function object returning a blank string on every invocation.
 */
package compliance

object BlankStringSupplier4 : () -> String {
    override fun invoke() = ""
}
