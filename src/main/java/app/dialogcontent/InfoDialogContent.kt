package app.dialogcontent

import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog

/**
 * Content of the single-button information dialogs (InfoDialogFragment reads it from the shared
 * CountdownViewModel).
 */
object InfoDialogContent {

    /**
     * An [icon], a [title] and a [subtitle] with one [button]; the button runs [onConfirm] and the
     * close icon runs [onClose].
     */
    fun create(
        icon: Int,
        title: Int,
        subtitle: Int,
        button: Int,
        onConfirm: (String) -> Unit,
        onClose: () -> Unit
    ) = DataDialogInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default, onClose),
        iconDialog = icon,
        title = TextDialog(
            text = title,
            textColor = R.color.neutral_text_strong,
            textAppearance = R.style.TextAppearance_text_preset_8_bold
        ),
        content = TextDialog(
            text = subtitle,
            textColor = R.color.neutral_text,
            textAppearance = R.style.TextAppearance_text_preset_9
        ),
        positiveAction = Action(
            textAction = button,
            textColor = R.color.primary,
            styleButton = ButtonStyle.CONTAINER,
            onClickListener = { onConfirm(it.orEmpty()) }
        )
    )
}
