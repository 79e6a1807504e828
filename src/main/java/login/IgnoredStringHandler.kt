/*
 * A no-op (String) -> Unit singleton: invoke takes the string and returns Unit without using it.
 */
package login

internal object IgnoredStringHandler : (String) -> Unit {

  override fun invoke(it: String) = Unit
}
