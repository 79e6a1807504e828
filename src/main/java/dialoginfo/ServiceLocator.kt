package dialoginfo

import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog

/**
 * Builders of the compliance edit form's dialogs.
 */
object ServiceLocator {

    /**
     * The leave-without-saving warning: [title] and [description], a button that runs
     * [actionToPerform] (leaving) and one that only closes the dialog.
     */
    fun createDialogInfo(
        title: Int,
        description: Int,
        actionToPerform: (String) -> Unit
    ) = DataDialogInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default),
        iconDialog = R.drawable.ic_warning_color,
        title = TextDialog(
            text = title,
            textColor = R.color.neutral_text_strong,
            textAppearance = R.style.TextAppearance_text_preset_8_bold
        ),
        content = TextDialog(
            text = description,
            textColor = R.color.neutral_text,
            textAppearance = R.style.TextAppearance_text_preset_9
        ),
        positiveAction = Action(
            textAction = R.string.compliance_dialog_warning_exit,
            textColor = R.color.primary,
            styleButton = ButtonStyle.CONTAINER,
            onClickListener = { actionToPerform(it.orEmpty()) }
        ),
        negativeAction = Action(
            textAction = R.string.cancel,
            textColor = R.color.primary,
            styleButton = ButtonStyle.OUTLINED
        )
    )

    /**
     * An information dialog: [title], and [description] with its [highlight] part stressed; its
     * only button closes it.
     */
    fun createHighlightDialogInfo(
        title: Int,
        description: Int,
        highlight: Int
    ) = DataDialogInfo(
        iconCloseAction = IconCloseAction(R.drawable.ic_close_default),
        title = TextDialog(
            text = title,
            textColor = R.color.neutral_text_strong,
            textAppearance = R.style.TextAppearance_text_preset_8_bold
        ),
        content = TextDialog(
            text = description,
            highlightText = highlight,
            textColor = R.color.neutral_text,
            textAppearance = R.style.TextAppearance_text_preset_9
        )
    )
}
