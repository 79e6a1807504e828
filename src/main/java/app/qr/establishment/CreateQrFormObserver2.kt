/*
 * Handles a one-shot boolean result for the QR creation fragment, running with the fragment as
 * receiver. The loading indicator is hidden first, so it closes even when getContent yields null
 * and nothing else happens. A true value is treated as a failure: an analytics error is logged,
 * the host activity shows the duplicated-checkout message, and the QR name field's outline turns
 * red. A false value moves on to the establishment form.
 */
package app.qr.establishment

import app.qr.analytics.toEvent
import androidx.navigation.fragment.findNavController
import androidx.core.content.ContextCompat
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.AccountsData
import app.qr.analytics.QrAnalyticsEvents

// Bound function reference to CreateQrFormFragment.qrObserver
class CreateQrFormObserver2(private val receiver: CreateQrFormFragment) :
    (LiveDataEvent<Boolean>) -> Unit {
    override fun invoke(p1: LiveDataEvent<Boolean>) {
        receiver.run {
            hideLoading()
            p1.let { event ->
                event.getContent()?.let { qr ->
                    if (qr) {
                        qrInfoViewModel.logGoogleAnalytics(
                            QrAnalyticsEvents.configureQrError.toEvent(),
                            null
                        )

                        (parentActivity as RegisterQrActivity?)?.showResultMessage(
                            false,
                            failMessage = R.string.qr_registration_form_error_checkout_duplicated
                        )

                        binding.edtNameQr.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.torch_red
                            )
                        )


                    } else {

                        // Passes the branch, the typed QR name, the step flag and the selected
                        // detail. The brands come from the selected bank's account whose cbu
                        // equals the detail's cbu, or from a default AccountsData when none
                        // matches. For example, accounts with cbu A and B and a detail with B give
                        // B's brands.
                        this.findNavController().navigate(CreateQrFormFragmentDirections.GoToFragmentAddEstablishmentToQrForm(
                                args.branchName, binding.edtNameQrField.text.toString(),
                                args.isFromStepOne,
                                viewModel.selectedDetail,
                                (viewModel.findSelectedBank().accounts.find { it.cbu == viewModel.selectedDetail!!.cbu }
                                    ?: AccountsData()).brands.toTypedArray()
                            ))

                    }
                }
            }
        }
    }
}
