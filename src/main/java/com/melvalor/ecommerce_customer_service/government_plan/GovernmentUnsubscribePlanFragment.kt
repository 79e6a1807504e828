package com.melvalor.ecommerce_customer_service.government_plan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import app.analytics.events2.PlanAhoraEvents
import ui.base.ServiceResult
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import databinding.FragmentUnsubscribePlanBinding
import app.dialog.DialogContent
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinViewModel
import selvalin.ui.GovernmentDeactivatePlanFragmentDirections
import selvalin.ui.GovernmentUnsubscribeErrorHandler
import selvalin.ui.GovernmentUnsubscribeFinishHandler
import selvalin.ui.UnsubscribeBackLambda
import selvalin.ui.UnsubscribeConfirmLambda
import selvalin.ui.UnsubscribeErrorLambda
import selvalin.ui.UnsubscribeResultLambda
import app.ui2.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import snack.Snack
import utils.isNetworkAvailable

class GovernmentUnsubscribePlanFragment : BaseFragment<FragmentUnsubscribePlanBinding, SelvaLinActivity>() {
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Builds the result dialog for both outcomes and logs the matching analytics event each
         * time it is called. Only the success dialog has a description body.
         */
        fun buildResultState(fragment: GovernmentUnsubscribePlanFragment, result: Boolean): DialogContent {
            if (result) {
                fragment.unsubscribeViewModel.logGoogleAnalytics(
                    PlanAhoraEvents.planAhoraBajaSuccessScreen.build(), null
                )
            } else {
                fragment.unsubscribeViewModel.logGoogleAnalytics(
                    PlanAhoraEvents.planAhoraBajaErrorScreen.build(), null
                )
            }
            return DialogContent.DialogGenericBuilder(
                iconDialog = if (result) R.drawable.ic_success else R.drawable.ic_close_red,
                titleText =
                    fragment.getString(if (result) R.string.plan_unsuscribe_success else R.string.plan_error_unsucribe_header),
                // The success message is shown only on the success dialog.
                descriptionBody = if (result)
                    DialogContent.DescriptionBody(
                        fragment.getString(R.string.plan_unsuscribe_message_success),
                        listOf(fragment.getString(R.string.plan_unsusbribe_message_subody_success)),
                        R.color.snd_1_bg
                    ) else null,
                btnPrimary = fragment.getString(if (result) R.string.government_plan_finalize else R.string.error_try_again),
                // The secondary text link appears only on the failure dialog.
                textLink = if (!result) fragment.getString(R.string.try_later) else null
            ).build()
        }

    }

    fun unsubscribe() {
        val viewModel = unsubscribeViewModel
        // Offline, the request is never sent; the no-connection event (Success, as the plan list
        // posts it offline) is pushed so the events observer offers a retry.
        if (!requireContext().isNetworkAvailable()) {
            // Without a connection the failure is reported through the events stream
            viewModel.events.setValue(LiveDataEvent(ServiceResult.Success))
        } else {
            // The loading flag is raised before the request so the spinner is already visible when
            // the call starts.
            viewModel.updateToggle(true, false)
            viewModel.unsubscribePlan()
        }
    }

    private val headerViewModel: SelvaLinFormViewModel by activityViewModel()
    val unsubscribeViewModel: SelvaLinViewModel by viewModel()


    override fun createBinding(): FragmentUnsubscribePlanBinding {
        val fragmentView =
            layoutInflater.inflate(R.layout.fragment_unsubscribe_plan, null, false)
        return FragmentUnsubscribePlanBinding.bind(fragmentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unsubscribeViewModel.logGoogleAnalytics(
            PlanAhoraEvents.planAhoraBajaConfirmScreen.build(), null
        )
        headerViewModel.setTitle(getString(R.string.unsubscribe_plan), true)
        val view = binding as FragmentUnsubscribePlanBinding
        view.btnCancel.setDebouncedClickListener(UnsubscribeBackLambda(this))
        view.btnAppoved.setDebouncedClickListener(UnsubscribeConfirmLambda(this))
        unsubscribeViewModel.run {
            // A request that went through shows the success dialog (FINISH).
            loadingState.observe(viewLifecycleOwner, Observer(GovernmentUnsubscribeFinishHandler(this@GovernmentUnsubscribePlanFragment)))

            // Offline, the events stream offers a retry.
            events.observe(viewLifecycleOwner, Observer(UnsubscribeErrorLambda(this@GovernmentUnsubscribePlanFragment)))
            // The toggle is on while the request runs.
            isEnabled.observe(viewLifecycleOwner, Observer(UnsubscribeResultLambda(this@GovernmentUnsubscribePlanFragment)))
            // "FINISH" and "ERROR" are result keys sent by the result dialog. FINISH goes back to
            // the plan's state, reloading it, and ERROR repeats the whole unsubscribe flow,
            // including the network check.
            childFragmentManager.setFragmentResultListener("FINISH", viewLifecycleOwner) { _, _ ->
                findNavController().navigateSafe(GovernmentDeactivatePlanFragmentDirections.toSelvaLinStateFragment(governmentReloadPlan = true))
            }
            errorState.observe(viewLifecycleOwner, Observer(GovernmentUnsubscribeErrorHandler(this@GovernmentUnsubscribePlanFragment)))
            childFragmentManager.setFragmentResultListener("ERROR", viewLifecycleOwner) { _, _ ->
                unsubscribe()
            }
        }
    }

    /** A snackbar at the bottom of the screen (the retry of a request made offline). */
    fun showSnackbar(snack: Snack) = showSnackbar(binding.root, snack)
}
