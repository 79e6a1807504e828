/*
 * Shows the establishments of a brand passed through navigation arguments, lets the user pick one
 * and hands the pick to the activity-scoped PaymentLinkViewModel. On view creation it observes
 * one-shot events from its own view model, attaches the adapter, then calls notify with the brand
 * and establishments so the view model emits a state. A success fills the list and disables the
 * apply item until the adapter reports a selection. An error or the back arrow clears both
 * establishment and installments on the shared model and navigates up. The pick waits in
 * viewModel.selectedEstablishment until apply is tapped.
 */
package com.melvalor.ecommerce_lp.paymentbutton.create

import androidx.fragment.app.activityViewModels
import paymentlink.PaymentLinkFilterViewModel
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import databinding.PaymentEstablishmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import paymentlink.ui.EstablishmentsAdapter
import paymentlink.ui.PaymentEstablishmentViewModel
import paymentlink.ui.PaymentLinkEstablishmentFragmentArgs
import paymentlink.ui.PaymentLinkViewModel
import app.payment.state.EstablishmentsState

class PaymentLinkEstablishmentFragment: BaseFragment<PaymentEstablishmentBinding, BaseActivity<*>>() {

    override fun createBinding(): PaymentEstablishmentBinding = PaymentEstablishmentBinding.inflate(layoutInflater)

    /**
     * Activity-scoped, so the selections written here outlive this fragment.
     */
    private val sharedViewModel: PaymentLinkViewModel by activityViewModel()
    private val viewModel: PaymentEstablishmentViewModel by viewModel()

    /** The establishment selection, as the apply-filters menu reads it. */
    val establishmentViewModel: Lazy<PaymentEstablishmentViewModel> = lazy { viewModel }

    /** The payment links' filter the applied establishment goes to. */
    val filterViewModel: Lazy<PaymentLinkFilterViewModel> = activityViewModels()
    private val navArgs: PaymentLinkEstablishmentFragmentArgs by navArgs<PaymentLinkEstablishmentFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // The observer is tied to the view lifecycle, and only events whose content
        // getContentIfNotHandled returns are acted on.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                when (state) {
                    // Both selections are cleared, not only the establishment, before leaving the
                    // screen.
                    EstablishmentsState.EstablishmentsError -> {
                        sharedViewModel.selectEstablishment(null)
                        sharedViewModel.selectInstallments(null)
                        findNavController().navigateUp()
                    }

                    is EstablishmentsState.EstablishmentsSuccess -> {
                        adapter.submitList(state.paymentEstablishmentData)
                        // The safe call skips a missing menu item here, while the adapter callback
                        // reads the same item without one.
                        binding.toolbar.menu
                            .findItem(R.id.apply_filters_payment_link)?.isEnabled = false
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter
        with(viewModel) {
            // Runs after the observer and adapter are in place; the establishments argument is
            // turned into a List first.
            notify(
                navArgs.brand,
                navArgs.establishments.toList()
            )
        }
    }

    /**
     * A null establishment disables apply but leaves the earlier selectedEstablishment stored; a
     * non-null one replaces it.
     */
    private val adapter = EstablishmentsAdapter { _, establishment ->
        // The apply action is only available while an establishment is selected
        binding.toolbar.menu.findItem(R.id.apply_filters_payment_link).isEnabled = establishment != null
        if (establishment != null) {
            viewModel.selectedEstablishment = establishment
        }
    }

    /**
     * The color argument is not used; this only installs the toolbar listeners and is called once
     * from onViewCreated.
     */
    override fun setStatusBarColor(color: Int) {
        binding.toolbar.setNavigationOnClickListener {
            with(sharedViewModel) {
                selectEstablishment(null)
                selectInstallments(null)
            }
            findNavController().navigateUp()
        }
        // For the apply item the listener returns navigateUp's result; any other item returns
        // false, so it is reported as unhandled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.apply_filters_payment_link -> {
                    // Only the establishment is written here; the shared installments selection is
                    // left as it is.
                    sharedViewModel.selectEstablishment(viewModel.selectedEstablishment)
                    findNavController().navigateUp()
                }
                else -> false
            }
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
