/*
 * Wires the paper roll screen to its activity-scoped view model. Clicks go to listener objects
 * built with this fragment and a kind number, and every load state is routed through
 * paperObserver. Errors are retried by handleError with the connectivity of that moment. The chip
 * adapter writes the chosen amount into the view model and posts a new state, so the observer
 * redraws the confirm button.
 */
package com.melvalor.ecommerce_customer_service.paper_input

import android.os.Bundle
import android.view.View
import app.analytics.events2.InsumoPapelEvents
import app.dialog.CountdownViewModel
import app.filters.FilterChipAdapter
import app.screen.state.BeldaNoState
import beldano.BackToBeldaNoLambda
import beldano.BeldaNoClickListener2
import beldano.PaperObserverReference
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import mf.FragmentBeldaNoBinding
import snack.Snack
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.isNetworkAvailable

/**
 * The paper roll request: the user picks a terminal on the devices sheet, sees its delivery
 * address and the roll amounts it takes, chooses one and confirms; the result shows the ticket.
 * Every state comes through [BeldaNoViewModel.loadState], drawn by [paperObserver]
 * (PaperObserverReference). The view model is the activity's, shared with the devices sheet.
 */
class BeldaNoFragment : BaseFragment<FragmentBeldaNoBinding, BeldaNoActivity>() {

    /**
     * Scoped to the activity, so selectedIndex and loadState outlive this fragment's view and are
     * seen by the devices sheet.
     */
    val viewModel: BeldaNoViewModel by activityViewModel()

    /** Holds the content of the dialogs this screen opens (leave warning, address update). */
    val secondViewModel: CountdownViewModel by activityViewModel()

    /**
     * The roll amounts of the chosen terminal: choosing one keeps its amount for the request and
     * turns the confirm button on (Retry).
     */
    val chipsAdapter = FilterChipAdapter { text, _ ->
        viewModel.selectedIndex = text.filter { it.isDigit() }.toIntOrNull() ?: -1
        // Just before this, selectedIndex keeps the chip text's digits joined into one number: "5
        // rollos" gives 5, and text with no digit gives -1.
        viewModel.loadState.value = LiveDataEvent(BeldaNoState.Retry)
    }

    override fun createBinding(): FragmentBeldaNoBinding = FragmentBeldaNoBinding.inflate(layoutInflater)

    /**
     * These expose the binding and the possibly null host activity to code outside the fragment,
     * such as the listener and observer objects built with this.
     */
    fun beldaNoBinding(): FragmentBeldaNoBinding = binding

    fun getParentActivity(): BeldaNoActivity? = currentActivity

    /** A snackbar at the bottom of the screen (the retry of a request made offline). */
    fun showSnackbar(snack: Snack) = showSnackbar(binding.root, snack)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so coming back to this screen from the back stack logs it
        // again.
        viewModel.logGoogleAnalytics(InsumoPapelEvents.insumoPapelScreen.build(), null)

        binding.rvRolls.adapter = chipsAdapter
        // Choosing the terminal loads the devices for the sheet; the confirm button sends the request.
        binding.btContact.setOnClickListener(BeldaNoClickListener2(this, 0))
        binding.tvDevice.setOnClickListener(BeldaNoClickListener2(this, 0))
        // The contact button and the device text share listener kind 0, so both do the same thing.
        binding.button.setOnClickListener(BeldaNoClickListener2(this, 1))

        // Observed with the view lifecycle, so both observers stop when the view is destroyed and
        // are added again when it is recreated.
        viewModel.loadState.observe(viewLifecycleOwner) { paperObserver(it) }
        // Coming back from the feedback survey ends the flow like Finished.
        viewModel.completionEvents.observe(viewLifecycleOwner) { BackToBeldaNoLambda(this).invoke(it) }
    }

    /** The state observer (see PaperObserverReference, which refers to it by name). */
    fun paperObserver(event: LiveDataEvent<*>) = PaperObserverReference(this).invoke(event)

    /** Retries the request the error came from; the pending-request warning (NONE) ends the flow. */
    fun handleError(errorType: BeldaNoViewModel.ErrorType) {
        // Connectivity is read once, before the branch, and passed to whichever load is retried.
        val isConnected = requireContext().isNetworkAvailable()
        when (errorType) {
            BeldaNoViewModel.ErrorType.DEVICES -> viewModel.loadDevices(isConnected)
            BeldaNoViewModel.ErrorType.ADDRESS -> viewModel.loadDevice(isConnected)
            BeldaNoViewModel.ErrorType.SUPPLIES -> viewModel.loadSupplies(isConnected)
            BeldaNoViewModel.ErrorType.NONE -> viewModel.loadState.value = LiveDataEvent(BeldaNoState.Finished)
        }
    }
}
