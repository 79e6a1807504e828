/*
 * Singleton function that returns false as a fixed Boolean on every call.
 */
package mapping

internal object FalseProvider1 : () -> Boolean { override fun invoke() = false }
