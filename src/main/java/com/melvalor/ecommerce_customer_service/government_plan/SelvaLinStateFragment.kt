/*
 * Shows the government plan's current state as a list, and routes the screen's links and its
 * release button. On view creation it sets up the recycler, the clickable links and the observers
 * on the list view model and the activity-scoped form view model, then sets the loading toggle and
 * requests the plan state. Both link helpers check connectivity first; offline, they show an error
 * snackbar whose action calls the same helper again. The terms link asks the form view model to
 * load, and each url observed on its selectedPlans is opened through openUrlOrRetry.
 */
package com.melvalor.ecommerce_customer_service.government_plan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.highlightClickableResources
import com.dorvelor.mobile.comercios.R
import databinding.FragmentGovernmentPlanStateBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.government.PlanAdapter
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinListViewModel
import selvalin.ui.SelvaLinStateFragmentArgs
import selvalin.ui.DeactivatePlanClickAction
import selvalin.ui.FeedbackCheckLambda
import selvalin.ui.NavigateOrDismissAction
import selvalin.ui.SelvaLinFeatureCheckLambda
import selvalin.ui.StatusObserverReference
import snack.Snack
import app.ui2.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.isNetworkAvailable
import utils.openUrl

class SelvaLinStateFragment : BaseFragment<FragmentGovernmentPlanStateBinding, SelvaLinActivity>() {

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Offline, any highlighted link shows the retry snackbar, and the retry checks
         * connectivity again before acting. Online, the rubros link opens a fixed PDF url, the
         * terms link asks the form view model to load the terms, and any other resId does nothing.
         */
        fun SelvaLinStateFragment.handleLinkClick(resId: Int) {
            if (!requireContext().isNetworkAvailable()) {
                // Offline: the snackbar action retries the same link
                showSnackbar(
                    (binding as FragmentGovernmentPlanStateBinding).root,
                    Snack.error(
                        actionMessage = getString(R.string.try_again_action),
                        action = {
                            handleLinkClick(resId)
                        }
                    )
                )
            } else if (resId == R.string.government_link_rubros)
                requireContext().openUrl("https://files.example/www/plan_gobierno.pdf")
            else if (resId == R.string.government_links_terms) {
                headerViewModel.loadTermsLink()
            }
        }
        /**
         * Online, a blank url is ignored and any other url is opened; offline, the retry passes
         * the same url and resId back in.
         */
        fun SelvaLinStateFragment.openUrlOrRetry(url: String, resId: Int){
            if (!requireContext().isNetworkAvailable()) {
                // Offline: the snackbar action retries opening the same url
                showSnackbar(
                    (binding as FragmentGovernmentPlanStateBinding).root,
                    Snack.error(
                        actionMessage = getString(R.string.try_again_action),
                        action = {
                            openUrlOrRetry(url, resId)
                        }
                    )
                )
            } else if (url.isNotBlank()){
                requireContext().openUrl(url)
            }
        }

    }


    /**
     * Activity-scoped, so the title set here and the selectedPlans stream belong to the instance
     * shared across the activity, not to this fragment alone.
     */
    private val headerViewModel: SelvaLinFormViewModel by activityViewModel()
    val planViewModel: SelvaLinListViewModel by viewModel()

    val args: SelvaLinStateFragmentArgs by navArgs()

    /**
     * Created with the fragment, so the same adapter is attached to the new recycler each time the
     * view is recreated.
     */
    val adapter = PlanAdapter()

    override fun createBinding(): FragmentGovernmentPlanStateBinding {
        val fragmentView =
            layoutInflater.inflate(R.layout.fragment_government_plan_state, null, false)
        return FragmentGovernmentPlanStateBinding.bind(fragmentView)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val view = binding as FragmentGovernmentPlanStateBinding
        val recycler = view.rvSelvaLin
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // Each item gets a bottom margin of dimen_8, converted from the dimension value to whole
        // pixels.
        val decorator = DataDecorator
            .DataDecoratorBuilder()
            .apply { addMarginBottom(recycler.resources.getDimension(R.dimen.dimen_8).toInt()) }
            .getDecorator()
        recycler.addItemDecoration(DividerDecoration(decorator))
        headerViewModel.setTitle(getString(R.string.government_title), true)

        view.links.highlightClickableResources(
            highlights = listOf(
                R.string.government_link_rubros,
                R.string.government_links_terms
            ),
            textComplete = R.string.government_links,
            colorRes = R.color.primary_text_weak,
            textAppearance = R.style.TextAppearance_text_preset_7
        ) { resId ->
            handleLinkClick(resId)
        }

        // Leaving the plan opens its confirmation.
        view.btnReleasePlan.setDebouncedClickListener(DeactivatePlanClickAction(this))

        planViewModel.planResultEvent.observe(viewLifecycleOwner, Observer(StatusObserverReference(this)))

        // The list view model's toggle is on while the state loads.
        planViewModel.isEnabled.observe(viewLifecycleOwner, Observer(NavigateOrDismissAction(this)))


        // The terms link's url comes back through this stream; each value gets the same offline
        // retry as the links.
        headerViewModel.selectedPlans.observe(viewLifecycleOwner) { url ->
            openUrlOrRetry(url, R.string.government_links_terms)
        }
        // The toggle is set before loadPlanState is called, so the isEnabled observer sees the
        // loading state first.
        planViewModel.updateToggle(true, false)
        planViewModel.loadPlanState()
    }

    /**
     * Asks whether the user gets the plan's feedback survey (FeedbackCheckLambda) and opens it, or
     * runs [onFallback] when not (SelvaLinFeatureCheckLambda).
     */
    fun checkFeatureEnabled(onFallback: () -> Unit) {
        // The loading indicator is shown before the check starts; the check runs in the view's
        // lifecycle scope, so it is cancelled if the view is destroyed first.
        showLoading(parentFragmentManager)
        viewLifecycleOwner.lifecycleScope.launch {
            FeedbackCheckLambda(planViewModel, SelvaLinFeatureCheckLambda(this@SelvaLinStateFragment, onFallback)).check()
        }
    }
}
