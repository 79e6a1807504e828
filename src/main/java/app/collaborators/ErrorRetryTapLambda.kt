/*
 * Handles a tap on the error screen's button. It hides the error view, then asks the view model to
 * log a tap analytics event for the collaborators error screen. The retry reload is passed along
 * as the callback to run with that logging.
 */
package app.collaborators

import analytics.AnalyticsEvent
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import app.ui2.hideView

class ErrorRetryTapLambda(private val stateView: StateView, private val fragment: CollaboratorsListFragment) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        stateView.hideView()
        val viewModel = fragment.viewModel
        viewModel.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "tap_action",
                mapOf(
                    "screen" to "ver_colaboradores_error",
                    "section" to "colaboradores",
                    "details" to "colaboradores_tap_error_servicio_volver_intentar"
                )
            ),
            RetryLoadLambda(viewModel, fragment)
        )
    }
}
