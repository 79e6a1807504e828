package app.payment.state

import ui.base.ServiceResult

/**
 * Dialog lifecycle states; DismissDialog and ConfirmDialog are separate objects so a `when` can
 * tell the two outcomes apart.
 */
sealed class DialogState : ServiceResult {
    object HideDialog : DialogState()
    data class DialogWarning(val isShowDialog: Boolean, val isReturnToHome: Boolean) : DialogState()
    object DismissDialog : DialogState()
    object ConfirmDialog : DialogState()
    /** Leaving the shared-link screen; [isSuccess]: the link was already shared. */
    data class Exit(val isSuccess: Boolean, val isNewLink: Boolean) : DialogState()
    object Success : DialogState()
}
