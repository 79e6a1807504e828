/*
 * Singleton function that returns the integer zero on every call.
 */
package mapping

internal object ZeroIntProvider2 : () -> Int { override fun invoke() = 0 }
