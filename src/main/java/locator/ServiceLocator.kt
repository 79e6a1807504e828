package locator

import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog

/**
 * Builds the dialogs the collaborator registration posts to its dialog view model before showing
 * the shared info dialog.
 */
object ServiceLocator {

    /**
     * "Cancel the registration?": [onAccept] runs when the user confirms leaving (the data typed so
     * far is lost), [onCancel] when they stay on the step.
     */
    fun createDialogMessage(onAccept: (String) -> Unit, onCancel: (String) -> Unit): DataDialogInfo =
        DataDialogInfo(
            title = TextDialog(
                text = R.string.collaborator_cancel_dialog_title,
                textColor = R.color.neutral_text_strong,
                textAppearance = R.style.TextAppearance_text_preset_8_bold
            ),
            subTitle = TextDialog(
                text = R.string.collaborator_cancel_dialog_subtitle,
                textColor = R.color.neutral_text,
                textAppearance = R.style.TextAppearance_text_preset_9
            ),
            positiveAction = Action(
                textAction = R.string.collaborator_cancel_dialog_accept,
                textColor = R.color.primary_text,
                textAlignment = 4,
                styleButton = ButtonStyle.OUTLINED,
                onClickListener = { onAccept(it.orEmpty()) }
            ),
            negativeAction = Action(
                textAction = R.string.collaborator_cancel_dialog_cancel,
                textColor = R.color.primary_text,
                textAlignment = 4,
                styleButton = ButtonStyle.OUTLINED,
                onClickListener = { onCancel(it.orEmpty()) }
            )
        )
}
