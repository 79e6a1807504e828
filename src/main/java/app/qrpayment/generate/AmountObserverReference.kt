/*
 * Reacts to each UI event from the payment QR screen by updating that fragment's views. It hides
 * the loading indicator, then switches on the event's content. The two amount states toggle the
 * shared inline message view between error and info styling and enable or disable the continue
 * button. A dialog request posts its data to the dialog view model and opens a
 * DialogInputFragment, and the remaining cases hand off to the fragment or the view model. The
 * amount and dialog states match what InputObserverReference and ShowConceptDialogAction post to
 * viewModel.uiEvent.
 */
package app.qrpayment.generate

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.dialog.DialogInputFragment
import app.navigation.NavigationUtils
import app.qr.state.PaymentAction2
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.base.ServiceResult

class AmountObserverReference(val fragment: PaymentQrFragment) : Function1<LiveDataEvent<*>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: LiveDataEvent<*>) {
        // Loading is hidden for every event, including one whose content is null.
        fragment.hideLoading()
        // The content must be a ServiceResult or null, since anything else makes this cast throw;
        // null content ends handling here.
        val content = event.getContent() as ServiceResult?
        if (content != null) {
            if (content is PaymentAction2.InvalidAmount) {
                val errorView = fragment.binding.tvSellWithTypeInlineError
                errorView.showView()
                fragment.binding.tvSellWithTypeInlineError.text = fragment.getString(content.messageRes)
                fragment.binding.tvSellWithTypeInlineError.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.amaranth)
                )
                fragment.binding.btnContinue.isEnabled = false
            } else if (content is PaymentAction2.ValidAmount) {
                val infoView = fragment.binding.tvSellWithTypeInlineError
                // The same view that shows the amount error is reused for the info text, and its
                // visibility is not changed in this branch.
                infoView.setText(R.string.qr_info)
                infoView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.manatee))
                fragment.binding.btnContinue.isEnabled = true
            } else if (content is PaymentAction2.ShowDialog) {
                // The dialog's content reaches it through dialogViewModel.dialogInput, because
                // DialogInputFragment is created with no arguments.
                fragment.dialogViewModel.dialogInput.postValue(LiveDataEvent(content.dataDialogInput))
                val dialog = DialogInputFragment()
                NavigationUtils.showDialogFragment(
                    dialog,
                    fragment.parentFragmentManager,
                    "dialogBaseFragment",
                    PaymentQrFragment::class.java.simpleName
                )
            } else if (content is PaymentAction2.Result) {
                fragment.handleResult(content.value)
            } else if (content is PaymentAction2.Reload) {
                val viewModel = fragment.viewModel
                // The reload block runs in viewModelScope, so it is cancelled when the view model
                // is cleared, not when the fragment's view goes away.
                viewModel.viewModelScope.launch(block = PaymentQrReloadBlock(viewModel, null) as suspend CoroutineScope.() -> Unit)
            } else if (content is ServiceResult.Failure) {
                // Other ServiceResult variants fall through with no effect.
                fragment.showFailure(fragment.parentFragmentManager)
            }
        }
    }
}
