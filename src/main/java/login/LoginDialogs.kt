/*
 * Every login dialog is built from the same three helpers, so title, body and button styles change
 * in one place. Each builder returns a fresh DataDialogInfo whose only varying parts are the
 * resources, the optional close icon and the callbacks passed in. termsAndConditionsDialog copies
 * a contained action to make its reject button outlined, and confirmEmailDialog returns a
 * DataDialogTimerInfo carrying the email and the countdown state.
 */
package login

import app.dialog.CountdownViewModel
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.DataDialogTimerInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog

/**
 * The contents of the login's shared dialogs. The screen posts one to the activity's
 * CountdownViewModel and then shows InfoDialogFragment, which reads it from there.
 */
object LoginDialogs {

    /**
     * Titles use preset 5 bold in the strong neutral colour.
     */
    private fun title(text: Int) = TextDialog(
        text = text,
        textColor = R.color.neutral_text_strong,
        textAppearance = R.style.TextAppearance_text_preset_5_bold
    )

    /**
     * Shared by every subtitle and by the timer dialog's content; only the appearance preset sets
     * it apart from title.
     */
    private fun body(text: Int) = TextDialog(
        text = text,
        textColor = R.color.neutral_text_strong,
        textAppearance = R.style.TextAppearance_text_preset_9
    )

    /**
     * A contained button on the primary colour; a null onClick leaves the action without a
     * listener, as in provisionalPasswordDialog and confirmEmailDialog.
     */
    private fun action(text: Int, onClick: ((String?) -> Unit)?) = Action(
        textAction = text,
        textColor = R.color.neutral_text_inv,
        backgroundColor = R.color.primary_text,
        textAppearance = R.style.TextAppearance_text_preset_6,
        styleButton = ButtonStyle.CONTAINER,
        onClickListener = onClick
    )

    /**
     * Unlike logoutDialog it sets no close icon; onUpdate receives the value the dialog passes,
     * which DialogDismissListener ignores.
     */
    fun updateVersionDialog(onUpdate: (String?) -> Unit) = DataDialogInfo(
        title = title(R.string.login_dialog_update_version_title),
        subTitle = body(R.string.login_dialog_update_version_description),
        positiveAction = action(R.string.login_dialog_update_version_action, onUpdate)
    )

    /**
     * The session-end dialog's action leads to password recovery, and its close icon carries no
     * callback.
     */
    fun logoutDialog(onRecover: (String?) -> Unit) = DataDialogInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default),
        title = title(R.string.login_dialog_session_end_title),
        subTitle = body(R.string.login_dialog_session_end_description),
        positiveAction = action(R.string.login_forgot_password, onRecover)
    )

    /**
     * No close icon; onContinue is the only action.
     */
    fun passwordExpiredDialog(onContinue: (String?) -> Unit) = DataDialogInfo(
        title = title(R.string.login_dialog_password_expired_title),
        subTitle = body(R.string.login_dialog_password_expired_description),
        positiveAction = action(R.string.login_dialog_password_expired_action, onContinue)
    )

    /**
     * The blocked-account dialog: its action calls the support phone.
     */
    fun blockedAccountDialog(onCall: (String?) -> Unit) = DataDialogInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default),
        title = title(R.string.login_dialog_blocked_title),
        subTitle = body(R.string.login_dialog_blocked_description),
        positiveAction = action(R.string.login_dialog_blocked_call, onCall)
    )

    /**
     * It takes no callback, so its positive action has no listener; it shows an image and sets no
     * close icon.
     */
    fun provisionalPasswordDialog() = DataDialogInfo(
        iconDialog = R.drawable.img_temporal_user,
        title = title(R.string.login_dialog_temporal_user_title),
        subTitle = body(R.string.login_dialog_temporal_user_description),
        positiveAction = action(R.string.login_dialog_temporal_user_positive, null)
    )

    /** Rejecting logs the user out, accepting goes on; the close icon asks again later. */
    fun termsAndConditionsDialog(
        onReject: (String?) -> Unit,
        onClose: () -> Unit,
        onAccept: (String?) -> Unit
    ) = DataDialogInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default, onClose),
        title = title(R.string.login_dialog_terms_title),
        subTitle = body(R.string.login_dialog_terms_description),
        negativeAction = action(R.string.login_dialog_terms_reject, onReject).copy(styleButton = ButtonStyle.OUTLINED),
        positiveAction = action(R.string.login_dialog_terms_accept, onAccept)
    )

    /** An e-mail not confirmed yet: the resend dialog (TimerDialogFragment) for [email], at the countdown's [status]. */
    fun confirmEmailDialog(email: String, status: CountdownViewModel.TimerState) = DataDialogTimerInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default),
        positiveAction = action(R.string.dialog_login_confirm_email_action, null),
        iconDialog = R.drawable.ic_resend_mail,
        title = title(R.string.dialog_login_confirm_email_title),
        subTitle = body(R.string.dialog_login_confirm_email_subtitle),
        content = body(R.string.dialog_login_confirm_email_content),
        email = email,
        countDownStatus = status
    )
}
