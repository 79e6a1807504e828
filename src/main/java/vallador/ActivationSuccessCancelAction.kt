/*
 * A singleton no-op for wherever a () -> Unit is required.
 */
package vallador

/**
 * The secondary action of the activation success screen, which shows no secondary button: it
 * does nothing.
 */
object ActivationSuccessCancelAction : () -> Unit {
    override fun invoke() = Unit
}
