/*
 * Supplies a single dash as fixed fallback text on each call.
 */
package mapping

internal object DashStringProvider2 : () -> String { override fun invoke() = "-" }
