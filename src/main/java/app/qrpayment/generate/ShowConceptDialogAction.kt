/*
 * Builds the concept-entry dialog for the payment QR screen and requests it by posting a
 * ShowDialog state to the view model's uiEvent, rather than showing it directly. It logs the
 * dialog view first, then assembles the title, the text input and two buttons. Only the positive
 * button carries a click handler, ConceptPositiveAction, which is bound to the same view model.
 */
package app.qrpayment.generate

import app.qr.analytics.QrAnalyticsEvents
import app.qr.state.PaymentAction2
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.dialogs.TextInputDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.dorvelor.mobile.comercios.R

class ShowConceptDialogAction(val fragment: PaymentQrFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // No follow-up action is passed here, unlike the click handlers that hand an action to
        // logEvent.
        viewModel.logEvent(QrAnalyticsEvents.CONCEPT_DIALOG_VIEW.eventName, null)
        val events = viewModel.uiEvent
        // "-" stands for an empty concept
        val concept = if (viewModel.concept != "-") viewModel.concept else null
        val onClickListener = ConceptPositiveAction(viewModel)
        val style = ButtonStyle.OUTLINED
        val positive = Action(
            R.string.qr_concept_dialog_positive, R.color.java, R.color.manatee,
            buttonStyle = style, onClickListener = onClickListener
        )
        // The negative button has no click listener set here.
        val negative = Action(
            R.string.qr_concept_dialog_negative, R.color.text_dialog_action,
            buttonStyle = style
        )
        val title = TextDialog(
            R.string.qr_concept_dialog_title,
            textColor = R.color.mine_shaft, textAppearance = R.style.TextAppearance_text_preset_5
        )
        val input = TextInputDialog(
            R.string.qr_concept_dialog_input, concept, 45, R.color.mine_shaft,
            R.style.TextAppearance_text_preset_8, R.color.mid_gray, R.style.TextAppearance_text_preset_10
        )
        val dataDialogInput = DataDialogInput(negative, positive, title, input)
        // AmountObserverReference handles this state by posting the data to dialogViewModel and
        // opening DialogInputFragment.
        events.postValue(LiveDataEvent(PaymentAction2.ShowDialog(dataDialogInput)))
    }
}
