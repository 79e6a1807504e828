/*
 * Handles the add tap on step two. It logs a tap event tagged as funnel step two through the
 * fragment's viewModel, then starts saveCollaborator.
 */
package app.collaborators.ui

import analytics.AnalyticsEvent
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import kotlin.collections.mapOf

class StepTwoAddClickLambda(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : () -> Unit {

    override fun invoke() {
        val fragment = fragment
        val zero = CollaboratorsRegistrationStepTwoFragment.ZERO
        
        val eventParams = AnalyticsEvent.EventParams(
            "tap_action",
            mapOf(
                "screen" to "agregar_permisos_colaborador",
                "section" to "colaboradores",
                "details" to "colaboradores_tap_agregar",
                "funnel_step" to "agregar_colaborador_paso_2"
            )
        )
        fragment.viewModel.logLegacyEvent(eventParams, null)
        
        // The event is logged before the save is requested, so the tap is recorded whatever the
        // save's outcome.
        fragment.saveCollaborator()
    }
}
