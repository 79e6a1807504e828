/*
 * Shows the plan overview screen: two plan buttons, clickable links, a dropdown that toggles, and
 * a horizontal list with dot indicators. onViewCreated sets the shared title and logs a screen
 * event. It then wires click handlers and observers, and only after that calls setUi, which hands
 * the current network state to the view model. Link taps go through handleClick, which checks
 * connectivity first. navigateToForm leads to the form screen, passing the chosen plan's title and
 * charge as navigation arguments.
 */
package com.melvalor.ecommerce_customer_service.government_plan

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events2.PlanAhoraEvents
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.highlightClickableResources
import com.dorvelor.mobile.comercios.R
import databinding.FragmentGovernmentPlanBinding
import app.decoration.DotsIndicatorDecoration
import app.government.SelvaLinAdapter
import selvalin.ui.SelvaLinFormDirections
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinLinkHandler
import selvalin.ui.SelvaLinSetUiReference
import selvalin.ui.SelvaLinViewModel
import selvalin.ui.SelectPlanALambda
import selvalin.ui.SelectPlanBLambda
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import snack.Snack
import app.ui2.setDebouncedClickListener
import utils.isNetworkAvailable
import utils.openUrl

class SelvaLinFragment : BaseFragment<FragmentGovernmentPlanBinding, SelvaLinActivity>() {
    val adapter = SelvaLinAdapter()

    val viewModel by viewModel<SelvaLinViewModel>()

    /**
     * This is the same instance SelvaLinActivity observes, so the title set here reaches the
     * activity's title handler.
     */
    private val planViewModel by activityViewModel<SelvaLinFormViewModel>()

    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun createBinding() = FragmentGovernmentPlanBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        planViewModel.setTitle(getString(R.string.government_title), true)
        viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraScreen.build(), null)
        binding.btnPlanA.setDebouncedClickListener(SelectPlanALambda(this))
        binding.btnPlanB.setDebouncedClickListener(SelectPlanBLambda(this))
        setupLinks()
        setupDropdown()
        observeBaseViewModel()
        observePlanViewModel()
        setupAdapter()
        // Runs last, so the events observer is already attached when onFeedbackQualified reports
        // the network state.
        setUi()
    }

    private fun setupLinks() {
        // The two ids in the list mark which parts of the government_links text become clickable.
        // The id of the tapped part is passed to handleClick.
        binding.links.highlightClickableResources(
            listOf(R.string.government_link_rubros, R.string.government_links_terms),
            R.string.government_links,
            R.color.primary_text_weak,
            R.style.TextAppearance_text_preset_7
        ) { handleClick(it) }
    }

    private fun setupDropdown() {
        binding.dropdownTitle.setOnClickListener {
            // Shows or hides the dropdown's text
            binding.dropdownText.isVisible = !binding.dropdownText.isVisible
        }
    }

    private fun setupAdapter() {
        // The list scrolls horizontally and is not reversed. DotsIndicatorDecoration draws
        // indicators for its items.
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvGovernment.apply {
            adapter = this@SelvaLinFragment.adapter
            layoutManager = linearLayoutManager
            addItemDecoration(DotsIndicatorDecoration())
        }
    }

    private fun observeBaseViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not attached twice when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner, Observer(SelvaLinSetUiReference(this)))
    }

    private fun observePlanViewModel() {
        planViewModel.selectedPlans.observe(viewLifecycleOwner, Observer(SelvaLinLinkHandler(this)))
    }

    private fun setUi() {
        // Passes connectivity as a boolean. The view model decides from it which state to emit on
        // events.
        viewModel.onFeedbackQualified(requireContext().isNetworkAvailable())
    }

    companion object {
        private const val ZERO = 0

        /**
         * When offline, a tap on any link shows an error snackbar whose action calls handleClick
         * again with the same id, so the network check repeats on each retry. When online, the
         * rubros link opens a document URL and the terms link asks the form view model to load its
         * link. Any other id does nothing.
         */
        private fun SelvaLinFragment.handleClick(@StringRes resId: Int) {
            when {
                requireContext().isNetworkAvailable().not() -> {
                    showSnackbar(
                        binding.root,
                        Snack.error(
                            actionMessage = getString(R.string.try_again_action),
                            action = { handleClick(resId) }
                        )
                    )
                }
                resId == R.string.government_link_rubros ->
                    requireContext().openUrl("https://storage.example/www/plan_gobierno.pdf")
                resId == R.string.government_links_terms -> planViewModel.loadTermsLink()
            }
        }

        /**
         * The plan title and charge become arguments of the form destination. navigateSafe
         * performs the navigation instead of calling navigate directly.
         */
        internal fun SelvaLinFragment.navigateToForm(planTitle: String, planCharge: String) {
            findNavController().navigateSafe(
                SelvaLinFormDirections.goToSelvaLinFormFragment(planTitle, planCharge)
            )
        }
    }
}
