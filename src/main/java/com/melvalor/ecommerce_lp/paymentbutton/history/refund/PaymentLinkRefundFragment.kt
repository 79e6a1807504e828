/*
 * Shows a refund confirmation screen for the payment button passed in the navigation arguments,
 * with a details list and the formatted amount, and lets the user refund or cancel through
 * PaymentRefundViewModel. The view model's state LiveData drives what happens next: success and
 * Idle both open the refund result screen, Initial shows a loading dialog, and Cancelled returns
 * to the history screen.
 */
package com.melvalor.ecommerce_lp.paymentbutton.history.refund

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import databinding.FragmentPaymentButtonRefundBinding
import app.details.adapter.DetailsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.paymentrefund.PaymentLinkRefundFragmentArgs
import app.ui.paymentrefund.PaymentRefundDirections
import app.ui.paymentrefund.PaymentRefundViewModel
import app.payment.state.PaymentRefundState
import ui.base.ServiceResult

class PaymentLinkRefundFragment : BaseFragment<FragmentPaymentButtonRefundBinding, BaseActivity<*>>() {
    val viewModel: PaymentRefundViewModel by viewModel()
    val navArgs: PaymentLinkRefundFragmentArgs by navArgs()
    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private val adapter = DetailsAdapter()

    override fun createBinding(): FragmentPaymentButtonRefundBinding = FragmentPaymentButtonRefundBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.color.neutral_bg)

        // hideLoading runs before the state is matched, so a loading dialog shown for Initial is
        // dismissed by whatever state is emitted next.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            hideLoading()
            when (val content = event.getContent()) {
                is PaymentRefundState.PaymentRefundSuccess -> {
                    // The result screen gets the same payment button plus the refund data carried
                    // by the success state.
                    findNavController().navigate(
                        PaymentRefundDirections.goToPaymentButtonRefundResultFragment(
                            navArgs.paymentButton,
                            content.data
                        )
                    )
                }

                // Result screen is shown without refund data
                is PaymentRefundState.Idle -> {
                    findNavController().navigate(
                        PaymentRefundDirections.goToPaymentButtonRefundResultFragment(
                            navArgs.paymentButton,
                            null
                        )
                    )
                }

                is ServiceResult.Initial -> {
                    showLoading(parentFragmentManager)
                }

                // No refund: back to the history, as the toolbar's back does from the result.
                is PaymentRefundState.Cancelled -> {
                    // With inclusive false the history fragment stays on the stack and becomes the
                    // visible destination.
                    findNavController().popBackStack(R.id.paymentButtonHistoryFragment, false)
                }

                else -> {}
            }
        }

        viewModel.items.observe(viewLifecycleOwner) { event ->
            (binding as FragmentPaymentButtonRefundBinding).rvDetails.adapter = adapter
            adapter.setItems(event.getContentForced())
        }
        (binding as FragmentPaymentButtonRefundBinding).tblCreateButton.setNavigationOnClickListener {
            // This pops the details screen itself too, unlike Cancelled, which stops at the
            // history screen.
            findNavController().popBackStack(R.id.paymentLinkDetailsFragment, true)
        }
        (binding as FragmentPaymentButtonRefundBinding).btnCancel.setOnClickListener {
            viewModel.cancel()
        }
        (binding as FragmentPaymentButtonRefundBinding).btnRefund.setOnClickListener {
            viewModel.refund(navArgs.paymentButton)
        }

        (binding as FragmentPaymentButtonRefundBinding).tvwAmount.text =
            CurrencyFormat.formatCurrency(navArgs.paymentButton.amount)
        // The observers above are already registered, so the items this loads are shown in
        // rvDetails.
        viewModel.loadDetails(navArgs.paymentButton)
    }
}
