/*
 * Translates each one-shot form state event from the edit QR view model into UI changes on the
 * fragment. The loading indicator is hidden first and shown again only for the Initial state. Bank
 * and CBU states fill the fields and may lock them, and error-like states open a dialog. A
 * navigation state opens the filter selector and registers FilterResultListener for its result
 * key, and Cancel reports the edit and returns to the QR list.
 */
package qr.bankselect

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.qr.state.PointSalesState
import app.ui2.keepAlive
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.EditQrFormBinding
import ui.base.ServiceResult

/**
 * Updates the edit QR form according to the received form state.
 */
@Suppress("LongMethod")
class FormObserver(
    private val receiver: EditQrFormFragment
): (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(liveDataEvent: LiveDataEvent<ServiceResult>) {
        with(receiver) {
            hideLoading()
            // When getContent yields null the observer stops here, after the loading indicator has
            // already been hidden.
            val event = liveDataEvent.getContent() ?: return

            when(event) {
                is ServiceResult.Initial -> {
                    showLoading(parentFragmentManager)
                }
                is PointSalesState.JustOneBankAndCBU -> {
                    with(binding as EditQrFormBinding) {
                        bankEditText.setText(event.bankName)
                        cbuEditText.setText(event.cbu)
                        // With a single bank and CBU there is nothing to choose, so both inputs
                        // are disabled.
                        bankInputLayout.isEnabled = false
                        cbuInputLayout.isEnabled = false
                    }
                }
                is PointSalesState.InitialBankAndCBU -> {
                    with(binding as EditQrFormBinding) {
                        bankEditText.setText(event.initialBank.bankName)
                        cbuEditText.setText(event.initialCBU)
                    }
                }
                is PointSalesState.CbuDefault -> {
                    with(binding as EditQrFormBinding) {
                        cbuEditText.setText(event.cbu)
                        cbuEditText.isEnabled = false
                        viewModel.setCbu(event.cbu)
                    }
                }
                is PointSalesState.Empty -> {
                    showErrorDialog("error_bank")
                }
                is ServiceResult.Error -> {
                    showErrorDialog("error_bank")
                }
                is ServiceResult.Success -> {
                    showErrorDialog("error_bank")
                }
                is PointSalesState.NavigateToFilter -> {
                    val filterTitle = getString(event.title)
                    val filterDatas = event.data.toTypedArray()
                    val result = event.keyDialog

                    receiver.findNavController().navigate(EditQrFormFragmentDirections.goToFragmentFilterSelector(filterTitle, filterDatas, result))
                    toolbarViewModel.setTitle(String.keepAlive(), false)
                    // The listener is registered under the same key passed to the selector, so the
                    // selector's result for that key reaches FilterResultListener.
                    receiver.setFragmentResultListener(event.keyDialog, FilterResultListener(receiver))
                }
                is PointSalesState.Retry -> {
                    showErrorDialog("error_editing")
                }
                is PointSalesState.Cancel -> {
                    val qrNewEditText = bundleOf("newQR" to R.string.qr_the_qr_has_been_edited)
                    // The result key and the bundle key are both newQR, and the value is a string
                    // resource ID rather than text.
                    receiver.setFragmentResult("newQR", qrNewEditText)
                    receiver.findNavController().navigate(EditQrFormFragmentDirections
                            .goToFragmentQrListCreated(navArgs.branchName))
                }
                else -> hideLoading()
            }
        }
    }
}
