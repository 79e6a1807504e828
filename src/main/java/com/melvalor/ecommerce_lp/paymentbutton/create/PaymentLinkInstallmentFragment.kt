/*
 * Lists installment options passed through navigation arguments and writes the tapped one to the
 * activity-scoped PaymentLinkViewModel as InstallmentsData before navigating up. On view creation
 * it observes one-shot events from its own view model, attaches the adapter and calls notify with
 * the installments. A success fills the list, while an error clears both establishment and
 * installments on the shared model and leaves. A tap applies at once, with no separate apply step,
 * and the back arrow leaves without clearing either selection.
 */
package com.melvalor.ecommerce_lp.paymentbutton.create

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.dorvelor.mobile.comercios.R
import databinding.PaymentInstallmentsBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import paymentlink.ui.InstallmentItem
import paymentlink.ui.InstallmentsAdapter
import paymentlink.ui.PaymentInstallmentViewModel
import paymentlink.ui.PaymentLinkInstallmentFragmentArgs
import paymentlink.ui.PaymentLinkViewModel
import app.payment.state.InstallmentsState

class PaymentLinkInstallmentFragment: BaseFragment<PaymentInstallmentsBinding, BaseActivity<*>>() {

    override fun createBinding(): PaymentInstallmentsBinding = PaymentInstallmentsBinding.inflate(layoutInflater)

    private val sharedViewModel: PaymentLinkViewModel by activityViewModel()
    private val viewModel: PaymentInstallmentViewModel by viewModel()
    val navArgs: PaymentLinkInstallmentFragmentArgs by navArgs<PaymentLinkInstallmentFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                when(state) {
                    // Clears both shared selections, the same as the establishment screen's error
                    // path.
                    InstallmentsState.InstallmentsError -> {
                        sharedViewModel.selectEstablishment(null)
                        sharedViewModel.selectInstallments(null)
                        findNavController().navigateUp()
                    }
                    is InstallmentsState.InstallmentsSuccess -> {
                        adapter.submitList(state.installmentItems)
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter
        // Called after the observer and adapter are set, so the emitted state lands in a bound
        // list; the array argument is converted to a List.
        with(viewModel) { notify(navArgs.installments.toList())}
    }


    /**
     * The listener casts extraValue to ItemInstallmentData, so any other item type reaching it
     * throws ClassCastException; title and value are copied into a new InstallmentsData.
     */
    val adapter = InstallmentsAdapter(
        listener = { extraValue ->
            val installment = extraValue as InstallmentItem.ItemInstallmentData
            sharedViewModel.selectInstallments(InstallmentsData(installment.installmentTitle, installment.installmentValue))
            findNavController().navigateUp()
        }
    )

    /**
     * The color argument is not used; back only navigates up and keeps the shared selections
     * unchanged.
     */
    override fun setStatusBarColor(color: Int) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
