package com.melvalor.ecommerce_customer_service.government_plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.ContextUtils
import androidx.viewbinding.ViewBinding
import app.analytics.events2.PlanAhoraEvents
import ui.base.ServiceResult
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import databinding.FragmentUnsubscribePlanBinding
import app.dialog.DialogContent
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinViewModel
import movements.setDebouncedClickListener
import viewmodel.fragmentViewModel
import viewmodel.storeViewModel

class GovernmentUnsubscribePlanFragment : BaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Builds the result dialog for both outcomes and logs the matching analytics event each
         * time it is called. The description body uses the success strings even when result is
         * false.
         */
        fun buildResultState(fragment: GovernmentUnsubscribePlanFragment, result: Boolean): DialogContent {
            if (result) {
                fragment.unsubscribeViewModel.logGoogleAnalytics(
                    PlanAhoraEvents.planAhoraBajaSuccessScreen.eventName, null
                )
            } else {
                fragment.unsubscribeViewModel.logGoogleAnalytics(
                    PlanAhoraEvents.planAhoraBajaErrorScreen.eventName, null
                )
            }
            return DialogContent.Builder()
                .setIconDialog(if (result) R.drawable.ic_success else R.drawable.ic_close_red)
                .setTitleText(
                    fragment.getString(if (result) R.string.plan_unsuscribe_success else R.string.plan_error_unsucribe_header)
                )
                .setDescriptionBody(
                    DialogContent.DescriptionBody(
                        fragment.getString(R.string.plan_unsuscribe_message_success),
                        listOf(fragment.getString(R.string.plan_unsusbribe_message_subody_success)),
                        R.color.snd_1_bg
                    )
                )
                .setBtnPrimary(fragment.getString(if (result) R.string.government_plan_finalize else R.string.error_try_again))
                .apply {
                    // The secondary text link appears only on the failure dialog.
                    if (!result) setTextLink(fragment.getString(R.string.try_later))
                }
                .build()
        }

    }

    fun unsubscribe() {
        val viewModel = unsubscribeViewModel
        // Offline, the request is never sent; a NoConnection event is pushed so the events
        // observer shows the failure dialog.
        if (!ContextUtils.isNetworkAvailable(requireContext())) {
            // Without a connection the failure is reported through the events stream
            viewModel.events.setValue(LiveDataEvent(ServiceResult.NoConnection))
        } else {
            // The loading flag is raised before the request so the spinner is already visible when
            // the call starts.
            viewModel.setLoadingPlans(true, false)
            viewModel.unsubscribePlan()
        }
    }

    private val headerViewModel: SelvaLinFormViewModel by fragmentViewModel()
    val unsubscribeViewModel: SelvaLinViewModel by storeViewModel()


    override fun createBinding(): ViewBinding {
        val fragmentView =
            layoutInflater.inflate(R.layout.fragment_unsubscribe_plan, null, false)
        return FragmentUnsubscribePlanBinding.bind(fragmentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unsubscribeViewModel.logGoogleAnalytics(
            PlanAhoraEvents.planAhoraBajaConfirmScreen.eventName, null
        )
        headerViewModel.setTitle(getString(R.string.unsubscribe_plan), true)
        val view = binding as FragmentUnsubscribePlanBinding
        view.btnCancel.setDebouncedClickListener {
            (requireParentFragment() as DialogFragment).dismiss()
        }
        view.btnAppoved.setDebouncedClickListener {
            unsubscribe()
        }
        unsubscribeViewModel.run {
            resultEvent.observe(viewLifecycleOwner) { result ->
                buildResultState(this@GovernmentUnsubscribePlanFragment, result).also { loadState(it) }
            }

            // Any value on events, not just NoConnection, is treated as a failure and shows the
            // error dialog.
            events.observe(viewLifecycleOwner) {
                buildResultState(this@GovernmentUnsubscribePlanFragment, false).also { loadState(it) }
            }
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                showLoading(isLoading)
            }
            // "FINISH" and "ERROR" are result keys sent by a child fragment. FINISH closes the
            // parent dialog, and ERROR repeats the whole unsubscribe flow, including the network
            // check.
            childFragmentManager.setFragmentResultListener("FINISH", viewLifecycleOwner) { _, _ ->
                (requireParentFragment() as? DialogFragment)?.dismiss()
            }
            errorState.observe(viewLifecycleOwner) {
                buildResultState(this@GovernmentUnsubscribePlanFragment, false).also { loadState(it) }
            }
            childFragmentManager.setFragmentResultListener("ERROR", viewLifecycleOwner) { _, _ ->
                unsubscribe()
            }
        }
    }
}
