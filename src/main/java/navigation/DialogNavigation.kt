package navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import utils.showDialog

/**
 * Shows [dialog] on [fragmentManager] under [tag]; [origin] tells the dialog which screen opened it.
 */
fun showFragment(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String, origin: String) =
    dialog.showDialog(fragmentManager, tag, origin)

/**
 * A dialog that continues a flow: [onContinue] runs from the main button, [onBack] from the
 * secondary one and [onClose] from the close icon.
 */
fun buildFlowInfo(onContinue: () -> Unit, onBack: () -> Unit, onClose: () -> Unit) = DataDialogInfo(
    iconCloseAction = IconCloseAction(R.drawable.ic_close_default, onClose),
    title = TextDialog(
        text = R.string.dialog_flow_title,
        textColor = R.color.primary_text,
        textAppearance = R.style.TextAppearance_text_preset_5
    ),
    subTitle = TextDialog(
        text = R.string.dialog_flow_description,
        textColor = R.color.neutral_text,
        textAppearance = R.style.TextAppearance_text_preset_8
    ),
    positiveAction = Action(
        textAction = R.string.dialog_flow_continue,
        textColor = R.color.neutral_text_inv,
        backgroundColor = R.color.primary_text,
        styleButton = ButtonStyle.CONTAINER,
        onClickListener = { onContinue() }
    ),
    negativeAction = Action(
        textAction = R.string.dialog_flow_back,
        textColor = R.color.primary_text,
        styleButton = ButtonStyle.OUTLINED,
        onClickListener = { onBack() }
    )
)
