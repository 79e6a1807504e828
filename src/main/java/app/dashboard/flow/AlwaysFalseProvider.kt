/*
 * A stateless function object whose invocation always returns false.
 */
package app.dashboard.flow

object AlwaysFalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
