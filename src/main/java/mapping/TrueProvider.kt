/*
 * Singleton function that returns true as a fixed Boolean on every call.
 */
package mapping

internal object TrueProvider : () -> Boolean { override fun invoke() = true }
