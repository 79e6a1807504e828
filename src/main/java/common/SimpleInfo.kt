package common

import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog

/**
 * A plain information dialog: a title, a message and one button that runs [onAccept].
 */
fun buildSimpleInfo(onAccept: (String?) -> Unit) = DataDialogInfo(
    title = TextDialog(
        text = R.string.dialog_simple_title,
        textColor = R.color.primary_text,
        textAppearance = R.style.TextAppearance_text_preset_5
    ),
    subTitle = TextDialog(
        text = R.string.dialog_simple_description,
        textColor = R.color.neutral_text,
        textAppearance = R.style.TextAppearance_text_preset_8
    ),
    positiveAction = Action(
        textAction = R.string.dialog_simple_accept,
        textColor = R.color.neutral_text_inv,
        backgroundColor = R.color.primary_text,
        styleButton = ButtonStyle.CONTAINER,
        onClickListener = onAccept
    )
)
