package beldano

import app.analytics.events2.InsumoPapelEvents
import androidx.navigation.fragment.b_2
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import navigation.NavigationUtils

/**
 * Finishes the paper request: logs the tap, shows loading, then either submits or reports the
 * failure at once.
 */
class SubmitPaperRequestLambda(
    private val fragment: BeldaNoFragment
) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        fragment.viewModel.logGoogleAnalytics(InsumoPapelEvents.insumoPapelTapFinish.toEvent(), null)

        val backNavigation = BackNavigationAction(fragment)
        // Loading is shown before either branch, so both paths must eventually dismiss it.
        fragment.showLoading(fragment.parentFragmentManager)

        val viewModel = fragment.viewModel
        val isConnected = b_2.e0(fragment.requireContext())
        val featureCheck = FeatureCheckLambda(fragment, backNavigation)
        // Without a connection the request is answered right away instead of launching it
        if (!isConnected) {
            // False marks the request as not done, with the paper request feature acronym
            // attached.
            featureCheck.invoke(false, Features.PAPER_REQUEST.acronyms)
        } else {
            NavigationUtils.launch(
                NavigationUtils.viewModelScope(viewModel), null,
                BeldaNoSubmitLambda(viewModel, featureCheck, null),
                3
            )
        }
    }
}
