/*
 * Accepts a string and discards it, giving a no-op (String) -> Unit callback.
 */
package login

internal object EmptyStringHandler : (String) -> Unit {

  override fun invoke(it: String) = Unit
}
