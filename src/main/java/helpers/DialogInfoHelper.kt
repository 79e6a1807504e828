package helpers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import com.dorvelor.mobile.comercios.R

/**
 * Builds the content of the shared info dialog (InfoDialogFragment reads it from the dialog view
 * model).
 */
object DialogInfoHelper {

    /**
     * A warning with an icon, a title, a subtitle and a single outlined button that runs
     * [onAccept] (with the dialog's text, ignored by most callers) and closes the dialog.
     */
    fun buildWarningDialog(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes button: Int,
        onAccept: ((String) -> Unit)?,
        iconCloseAction: IconCloseAction?
    ) = DataDialogInfo(
        iconCloseAction = iconCloseAction,
        iconDialog = icon,
        title = TextDialog(
            title,
            textColor = R.color.neutral_text_strong,
            textAppearance = R.style.TextAppearance_text_preset_7_bold
        ),
        subTitle = TextDialog(
            subtitle,
            textColor = R.color.neutral_text,
            textAppearance = R.style.TextAppearance_text_preset_8
        ),
        positiveAction = Action(
            button,
            R.color.color_primary,
            styleButton = ButtonStyle.OUTLINED,
            onClickListener = onAccept?.let { accept -> { text: String? -> accept(text.orEmpty()) } }
        )
    )
}
