/*
 * Row action of type (Int, Any?) -> Unit that ignores both arguments.
 */
package projection.ui

private object NoOpIntAction : (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {}
}
