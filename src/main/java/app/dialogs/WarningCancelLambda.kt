/*
 * Being a stateless object, one instance serves as the handler for every such dialog.
 */
package app.dialogs

/**
 * The "stay" button of a leave-the-flow warning: it does nothing itself, since the dialog closes on
 * any button.
 */
object WarningCancelLambda : (String?) -> Unit {
    override fun invoke(p: String?) = Unit
}
