package settings.callbacks

import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog

/**
 * The dialog of the management menu's "my information" item once the information is complete
 * (ManagementsSettingsFragment shows it in an InfoDialogFragment): it only tells so, and closes.
 */
internal fun informationCompletedDialogInfo() = DataDialogInfo(
    iconDialog = R.drawable.ic_success,
    title = TextDialog(
        text = R.string.managements_information_completed_title,
        textColor = R.color.neutral_text_strong,
        textAppearance = R.style.TextAppearance_text_preset_8_bold
    ),
    content = TextDialog(
        text = R.string.managements_information_completed_description,
        textColor = R.color.neutral_text,
        textAppearance = R.style.TextAppearance_text_preset_9
    ),
    positiveAction = Action(
        textAction = R.string.managements_information_completed_ok,
        textColor = R.color.primary,
        styleButton = ButtonStyle.CONTAINER
    )
)
