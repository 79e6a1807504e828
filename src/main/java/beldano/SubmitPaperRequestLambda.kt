/*
 * Handles a StateView action by logging the finish tap and showing a loading indicator. It then
 * routes the paper-request feature check to FeatureCheckLambda, which is built with a back
 * navigation action.
 */
package beldano

import app.analytics.events2.InsumoPapelEvents
import utils.isNetworkAvailable
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

class SubmitPaperRequestLambda(
    private val fragment: BeldaNoFragment
) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        fragment.viewModel.logGoogleAnalytics(InsumoPapelEvents.insumoPapelTapFinish.build(), null)

        val backNavigation = BackNavigationAction(fragment)
        // Loading is shown before the connectivity branch, so it appears on both the offline and
        // online paths.
        fragment.showLoading(fragment.parentFragmentManager)

        val viewModel = fragment.viewModel
        val isConnected = fragment.requireContext().isNetworkAvailable()
        // Both branches share this single callback, so offline and online outcomes reach the same
        // handling.
        val featureCheck = FeatureCheckLambda(fragment, backNavigation)
        // Without a connection the request is answered right away instead of launching it
        if (!isConnected) {
            featureCheck.invoke(false, Features.PAPER_REQUEST.acronyms)
        } else {
            // The qualification request runs in the view model's scope.
            BeldaNoSubmitLambda(viewModel, featureCheck).invoke()
        }
    }
}
