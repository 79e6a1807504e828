/*
 * Shows an informational dialog about a blocked password on the login screen. It first posts the
 * dialog content to the fragment's shared view model: a title, a subtitle with an icon, and one
 * outlined OK button. Then it creates an InfoDialogFragment and shows it on the parent fragment
 * manager. The dialog gets no arguments here, so its content comes only through the shared view
 * model.
 */
package login

import app.dialog.InfoDialogFragment
import utils.showDialog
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
        // Title and subtitle use string resources in strong neutral text; drawableTop places the
        // password icon above the subtitle text, and only a positive action is set.
        fragment.getSharedViewModel().postDialogInfo(
            DataDialogInfo(
                title = TextDialog(
                    R.string.login_dialog_password_title,
                    textColor = R.color.neutral_text_strong,
                    textAppearance = R.style.TextAppearance_text_preset_8_bold
                ),
                subTitle = TextDialog(
                    R.string.login_dialog_password_subtitle,
                    textColor = R.color.neutral_text_strong,
                    textAppearance = R.style.TextAppearance_text_preset_9,
                    textAlignment = 4,
                    drawables = TextDrawable(drawableTop = R.drawable.ic_password_dialog)
                ),
                positiveAction = Action(
                    textAction = R.string.login_dialog_blocked_positive_ok,
                    textColor = R.color.primary_text,
                    styleButton = ButtonStyle.OUTLINED
                )
            )
        )
        // This runs after postDialogInfo, so the content is already posted before the dialog
        // appears; it is shown under the tag INFO_PASS.
        InfoDialogFragment()
            .showDialog(
                fragment.parentFragmentManager,
                "dialogBaseFragment",
                "INFO_PASS"
            )
    }
}
