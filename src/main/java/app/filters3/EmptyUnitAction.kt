/*
 * Shared no-op callback for any parameter that needs a () -> Unit.
 */
package app.filters3

val emptyUnitAction = object : () -> Unit {
    override fun invoke() {}
}
