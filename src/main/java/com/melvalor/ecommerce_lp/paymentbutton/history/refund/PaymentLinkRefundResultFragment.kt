/*
 * Shows the refund outcome in one of two containers and lets a failed refund be requested again
 * through a fragment-scoped view model. The first display comes from the navigation arguments.
 * Later displays come from the view model's state: Initial shows the loader, PaymentRefundSuccess
 * shows the refund and Idle shows the error.
 */
package com.melvalor.ecommerce_lp.paymentbutton.history.refund

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payment.state.PaymentRefundState
import app.ui.paymentrefund.PaymentLinkRefundResultFragmentArgs
import app.ui.paymentrefund.PaymentRefundViewModel
import app.ui2.DateUtils2
import app.ui2.hideView
import app.ui2.showView
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData
import databinding.FragmentPaymentButtonRefundResultBinding
import format.currency.CurrencyFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ServiceResult
import utils.isNetworkAvailable

/**
 * Result of refunding a paid payment link, reached from the refund confirmation with the link and
 * the refund made (args.result), or null when the refund failed. A refund shows its amount and date;
 * a failure shows the error container, whose retry asks for the refund again (hiding the error
 * first, so a new failure shows it anew). Both ways back return to the history, which stays on the
 * stack.
 */
class PaymentLinkRefundResultFragment :
    BaseFragment<FragmentPaymentButtonRefundResultBinding, BaseActivity<*>>() {

    val viewModel: PaymentRefundViewModel by viewModel()
    val args: PaymentLinkRefundResultFragmentArgs by navArgs()

    override fun createBinding(): FragmentPaymentButtonRefundResultBinding =
        FragmentPaymentButtonRefundResultBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)

        // Loading shows only while a retried refund is on its way; its outcome replaces the view.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            hideLoading()
            // hideLoading runs first for every emission, so the loader stays only while the latest
            // state is Initial. An event already consumed gives null here and changes nothing
            // further.
            when (val content = event.getContent()) {
                is ServiceResult.Initial -> showLoading(parentFragmentManager)
                is PaymentRefundState.PaymentRefundSuccess -> showRefund(content.data)
                is PaymentRefundState.Idle -> showError()
                else -> {}
            }
        }

        binding.btnRetry.setOnClickListener {
            binding.ctlContainerError.hideView()
            // The retry uses the operation id of the link the screen was opened with and the
            // connectivity at the moment of the tap.
            viewModel.requestRefund(args.paymentButton.operationId, requireContext().isNetworkAvailable())
        }
        binding.btnBackHistory.setOnClickListener {
            // With inclusive false, everything above the history screen is popped and the history
            // screen stays showing.
            findNavController().popBackStack(R.id.paymentButtonHistoryFragment, false)
        }

        // A null result means the refund failed before this screen, so the error view shows first.
        args.result?.let { showRefund(it) } ?: showError()
    }

    private fun showRefund(refund: PaymentRefundedData) {
        binding.ctlContainerError.hideView()
        binding.ctlContainerSuccess.showView()
        binding.tvwAmount.text = CurrencyFormat.formatCurrency(refund.amount)
        // refundDate is read as a UTC epoch and shown as day/month/year inside the date string
        // resource.
        binding.tvwDate.text = getString(R.string.payment_link_refund_result_date, DateUtils2.formatUtcEpoch(refund.refundDate, "dd/MM/yyyy"))
    }

    private fun showError() {
        binding.ctlContainerSuccess.hideView()
        binding.ctlContainerError.showView()
    }
}
