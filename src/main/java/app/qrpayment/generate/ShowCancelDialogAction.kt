/*
 * Opens the confirm-cancel dialog. It first publishes the dialog content on the activity-level
 * CountdownViewModel, then shows an InfoDialogFragment on the parent fragment manager. The accept
 * button runs ConfirmCancelLambda and the cancel button runs CancelDismissLambda, both bound to
 * the same fragment and both using the outlined style.
 */
package app.qrpayment.generate

import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import com.dorvelor.mobile.comercios.R
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment

class ShowCancelDialogAction(
    private val fragment: GeneratedQrPaymentFragment,
): () -> Unit {

    /**
     * activityViewModel.value is cast to CountdownViewModel, so any other type throws
     * ClassCastException. The title, description and both buttons all pass the same textAlignment
     * value, 4.
     */
    override fun invoke() {
        (fragment.activityViewModel.value as CountdownViewModel).postDialogInfo(
            DataDialogInfo(
                title = TextDialog(
                    R.string.qr_dialog_cancel_intention_title,
                    textColor = R.color.neutral_text_strong,
                    textStyle = R.style.TextAppearance_text_preset_8_bold,
                    textAlignment = 4
                ),
                description = TextDialog(
                    R.string.qr_dialog_cancel_intention_subtitle,
                    textColor = R.color.neutral_text,
                    textStyle = R.style.TextAppearance_text_preset_9,
                    textAlignment = 4
                ),
                acceptButton = Action(
                    R.string.accept_base_button_dialog,
                    textColor = R.color.primary_text,
                    textAlignment = 4,
                    actionButtonType = ButtonStyle.OUTLINED,
                    action = ConfirmCancelLambda(fragment)
                ),
                cancelButton = Action(
                    R.string.cancel,
                    textColor = R.color.primary_text, textAlignment = 4,
                    actionButtonType = ButtonStyle.OUTLINED,
                    action = CancelDismissLambda(fragment)
                )
            )
        )

        // newInstance takes no arguments, so no content is passed here directly. The dialog is
        // added under the tag dialogBaseFragment on the parent manager.
        InfoDialogFragment.newInstance()
            .show(fragment.parentFragmentManager, "dialogBaseFragment")
    }

}
