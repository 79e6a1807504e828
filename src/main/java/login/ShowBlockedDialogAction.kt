package login

import app.dialog.InfoDialogFragment
import extensions.showDialog
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.dialogs.TextDrawable
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class ShowBlockedDialogAction(
    private val fragment: LoginFragment
) : () -> Unit {
    override fun invoke() {
        // The dialog content goes to the shared view model before the dialog is shown, so the
        // dialog can read it when it appears.
        fragment.sharedViewModel.setDialogInfo(
            DataDialogInfo(
                textHeader = TextDialog(
                    R.string.login_dialog_password_title,
                    textColor = R.color.neutral_text_strong,
                    textStyle = R.style.TextAppearance_text_preset_8_bold
                ),
                text = TextDialog(
                    R.string.login_dialog_password_subtitle,
                    textColor = R.color.neutral_text_strong,
                    textStyle = R.style.TextAppearance_text_preset_9,
                    textAlignment = 4,
                    textDrawable = TextDrawable(icon = R.drawable.ic_password_dialog)
                ),
                action = Action(
                    text = R.string.login_dialog_blocked_positive_ok,
                    textColor = R.color.primary_text,
                    buttonStyle = ButtonStyle.OUTLINED
                )
            )
        )
        // Shown on the parent fragment manager under the "INFO_PASS" tag, so code that looks the
        // dialog up by tag must use that same string.
        InfoDialogFragment.newInstance()
            .showDialog(
                fragment.parentFragmentManager,
                "dialogBaseFragment",
                "INFO_PASS"
            )
    }
}
