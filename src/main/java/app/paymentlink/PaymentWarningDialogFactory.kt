/*
 * Builds the data for the payment warning dialog: a styled title and message plus two outlined
 * buttons. Only the positive button runs the caller's listener. The negative button is given a
 * handler that does nothing.
 */
package app.paymentlink

import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.dorvelor.mobile.comercios.R

internal object PaymentWarningDialogFactory {

    /**
     * The caller's listener receives whatever String the dialog passes to the positive action.
     */
    fun buildWarningDialog(onClickListener :(String)-> Unit)= DataDialogInfo(
        positiveAction = Action(
            title = R.string.dialog_content_payment_positive,
            titleColorId = R.color.color_primary,
            style = ButtonStyle.OUTLINED,
            onClickListener = onClickListener
        ),
        negativeAction = Action(
            style = ButtonStyle.OUTLINED,
            title = R.string.dialog_content_payment_negative,
            titleColorId = R.color.text_dialog_action,
            onClickListener = NoOpStringHandler
        ),
        title = TextDialog(
            res = R.string.dialog_title_payment_warning,
            fontFamilyId = R.style.TextAppearance_text_preset_5,
            colorId = R.color.mid_gray,
            textAlignment = 5
        ),
        message = TextDialog(
            fontFamilyId = R.style.TextAppearance_text_preset_8,
            res = R.string.dialog_content_payment_warning,
            colorId = R.color.mako,
            textAlignment = 5
        )
    )

    // The negative button only closes the dialog.
    private object NoOpStringHandler : (String) -> Unit {
        override fun invoke(p1: String) {

        }
    }
}
