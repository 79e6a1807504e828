/*
 * Shows the details of a past QR payment and lets the user request a refund or cancellation of it.
 * When the view is created, it attaches observers for the view model's state and detail events and
 * wires the back, cancel and refund buttons. It then passes the navigation argument's payment
 * data, the refund flag and three display strings to onPopulate. The refund button and retry both
 * go through requestRefund. showState and retry are public, and each observer is built with this
 * fragment.
 */
package com.melvalor.ecommerce_qr.paymentqr.history.details.refund

import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import utils.isNetworkAvailable
import b4.isQrPhysicalIntegrator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.details.adapter.DetailsAdapter
import app.ui2.showView
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentRefundBinding
import extensions.getPaymentMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.qr.refund.RefundAndCancellationQrFragmentArgs
import ui.qr.refund.RefundAndCancellationQrViewModel
import ui.qr.refund.RefundDetailsObserver
import ui.qr.refund.RefundStateObserver
import ui.state.ButtonStyle
import ui.state.StateData

class RefundAndCancellationQrFragment :
    BaseFragment<FragmentRefundBinding, PaymentFenteViaActivity>() {

    val viewModel: RefundAndCancellationQrViewModel by viewModel()
    val args: RefundAndCancellationQrFragmentArgs by navArgs()

    val adapter = DetailsAdapter()
    /**
     * Evaluated on first use, once navigation arguments are attached. It is true only when the
     * payment method id is exactly "112", so a null or any other id gives false.
     */
    val isRefund: Boolean by lazy {
        args.fenteViaDetailData.paymentMethodId == "112"
    }

    override fun createBinding(): FragmentRefundBinding =
        FragmentRefundBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.color.neutral_bg)

        // Both observers are bound to viewLifecycleOwner, so they stop receiving events when the
        // view is destroyed, even if the fragment stays alive.
        viewModel.stateEvent.observe(viewLifecycleOwner, Observer(RefundStateObserver(this)))

        viewModel.detailsEvent.observe(viewLifecycleOwner, Observer(RefundDetailsObserver(this)))

        binding.tblTitle.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnRefund.setOnClickListener {
            requestRefund()
        }

        viewModel.onPopulate(
            args.fenteViaDetailData,
            isRefund,
            getQrTitle(),
            getBrandKey(),
            getChannel()
        )
    }

    private fun getQrTitle(): String {
        // Uses the same "112" test as isRefund, so the title and refund flag always agree.
        val title = if (args.fenteViaDetailData.paymentMethodId == "112") {
            R.string.qr_immediate_history_detail_title
        } else {
            R.string.qr_type
        }
        return requireContext().getString(title)
    }

    /**
     * A null id yields an empty string; an id that is not an integer makes toInt throw.
     */
    private fun getBrandKey(): String =
        args.fenteViaDetailData.paymentMethodId?.let {
            requireContext().getString(it.toInt().getPaymentMethod())
        } ?: ""

    private fun getChannel(): String {
        // A non-blank integrator other than a physical one is the QR portal channel, as on the
        // details screen; null, empty or whitespace-only means a physical terminal.
        val channel = if (args.fenteViaDetailData.integrator?.takeIf { it.isNotBlank() }?.isQrPhysicalIntegrator() == false) {
            R.string.qr_history_details_qr_portal
        } else {
            R.string.qr_history_details_physical_terminal
        }
        return requireContext().getString(channel)
    }

    fun requestRefund() {
        val context = requireContext()
        // Network availability is read at tap time rather than cached, and isRefund is the same
        // flag sent to onPopulate.
        viewModel.requestRefund(
            context.isNetworkAvailable(),
            args.fenteViaDetailData.id,
            args.fenteViaDetailData.qrId,
            isRefund
        )
    }

    /**
     * The parameters are shifted against StateData: title feeds iconState and description feeds
     * titleText. Each call replaces the button action with the new callback.
     */
    fun showState(title: Int, description: Int, buttonText: Int, descriptionText: Int?, callback: () -> Unit) {
        binding.qrState.showView()

        binding.qrState.setUI(
            StateData(
                iconState = title,
                titleText = description,
                descriptionText = descriptionText,
                btnPrimary = ButtonStyle(textButton = buttonText)
            )
        )

        binding.qrState.setButtonActions {
            callback.invoke()
        }
    }

    /** The state view's retry: asks again for the same refund or cancellation. */
    fun retry() = requestRefund()

    companion object {
        const val initialValue: Int = 0
    }

}
