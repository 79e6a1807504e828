/*
 * Singleton function that returns an empty string every time it is invoked.
 */
package mapping

internal object EmptyStringProvider6 : () -> String { override fun invoke() = "" }
