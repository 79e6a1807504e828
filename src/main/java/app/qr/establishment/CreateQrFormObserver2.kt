package app.qr.establishment

import androidx.navigation.fragment.findNavController
import androidx.core.content.ContextCompat
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.AccountsData
import app.qr.analytics.QrAnalyticsEvents

// Bound function reference to CreateQrFormFragment.qrObserver
class CreateQrFormObserver2(p: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, p,
        CreateQrFormFragment::class.java, "qrObserver",
        "qrObserver(Lcom/melvalor/core_app/helper/LiveDataEvent;)V", 0
    ),
    kotlin.jvm.functions.Function1<LiveDataEvent<Boolean?>, Unit> {
    /**
     * A true event content marks the checkout name as duplicated and keeps the user on the form;
     * false proceeds to the establishment step. A null content, such as an event already handled,
     * does nothing beyond hiding the loading state.
     */
    override fun invoke(p1: LiveDataEvent<Boolean?>) {
        (this.receiver as CreateQrFormFragment).run {
            // Runs first so the loading indicator is cleared on every outcome, including an empty
            // event.
            hideLoading()
            p1.let { event ->
                event.getContent()?.let { qr ->
                    if (qr) {
                        (qrInfoViewModel.value).logGoogleAnalytics(
                            QrAnalyticsEvents.configureQrError.getEventName(),
                            null
                        )

                        (parentActivity as RegisterQrActivity?)?.showResultMessage(
                            isSucessfull = false,
                            mainMessageId = R.string.qr_registration_form_error_checkout_duplicated
                        )

                        // Highlights the store name field, since that is the value reported as
                        // duplicated.
                        binding.textInputLayoutStoreName.setBoxStrokeColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.torch_red
                            )
                        )


                    } else {

                        // Requires selectedDetail to be set, or the cbu lookup throws. When no
                        // account of the selected bank matches that cbu, an empty AccountsData
                        // supplies the brands, so the array passed on is whatever its default
                        // holds.
                        this.findNavController().navigate(CreateQrFormFragmentDirections.GoToFragmentAddEstablishmentToQrForm(
                                args.branchName, binding.storeName.text.toString(),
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
