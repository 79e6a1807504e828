/*
 * Describes the QR info bottom sheet's texts, colours, text styles and buttons as data. It also
 * supplies one callback object per outcome, and each callback only sends an event name to
 * PaymentQrViewModel.trackEvent. Whatever shows the sheet reads the DataDialogInfo and invokes the
 * matching callback. None of the callbacks closes or changes the sheet itself.
 */
package qr

import app.qrpayment.generate.PaymentQrViewModel
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog

/**
 * The QR screen's info sheet: how charging with the shown QR works, with an "understood" and a
 * "more information" button.
 */
fun qrInfoContent() = DataDialogInfo(
    title = TextDialog(R.string.qr_info_sheet_title, textColor = R.color.neutral_text_strong, textAppearance = R.style.TextAppearance_text_preset_8_bold),
    subTitle = TextDialog(R.string.qr_info_sheet_description, textColor = R.color.neutral_text, textAppearance = R.style.TextAppearance_text_preset_9),
    positiveAction = Action(R.string.qr_info_sheet_understood, textColor = R.color.primary_text, styleButton = ButtonStyle.CONTAINER),
    negativeAction = Action(R.string.qr_info_sheet_more, textColor = R.color.primary_text, styleButton = ButtonStyle.OUTLINED)
)

/** The sheet's "understood" button: tracked on the QR screen's view model. */
class QrInfoPrimaryAction(private val viewModel: PaymentQrViewModel) : () -> Unit {
    // The event name is a literal string; the three callbacks differ only in that name, so
    // renaming one changes how that tap is recorded.
    override fun invoke() = viewModel.trackEvent("qr_info_tap_entendido")
}

/** The sheet's "more information" button: tracked on the QR screen's view model. */
class QrInfoSecondaryAction(private val viewModel: PaymentQrViewModel) : () -> Unit {
    override fun invoke() = viewModel.trackEvent("qr_info_tap_mas_informacion")
}

/** The sheet closed without a button: tracked on the QR screen's view model. */
class QrInfoDismissAction(private val viewModel: PaymentQrViewModel) : () -> Unit {
    /**
     * This is a separate event from the two buttons, so a close is never counted as a tap on
     * either button.
     */
    override fun invoke() = viewModel.trackEvent("qr_info_cerrar")
}
