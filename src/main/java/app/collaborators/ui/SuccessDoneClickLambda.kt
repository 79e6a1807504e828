/*
 * Handles the done tap on the success screen. It navigates to the collaborators list through
 * NavigationUtils, then logs a step three tap event with the fragment's tracker.
 */
package app.collaborators.ui

import analytics.AnalyticsEvent
import navigation.NavigationUtils
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorSuccessFragment
import kotlin.collections.mapOf

class SuccessDoneClickLambda(
    private val fragment: CollaboratorSuccessFragment
) : () -> Unit {
    
    override fun invoke() {
        val navController = NavigationUtils.navController(fragment)
        val directions = SuccessFragmentDirections.Companion
        val navAction = directions.goToCollaboratorsListFragment()
        // Unlike the other tap handlers, navigation comes before logging here, so the event is
        // logged after navigate has already been called.
        NavigationUtils.navigate(navController, navAction)
        
        val noState = CollaboratorSuccessFragment.NO_STATE
        fragment.tracker.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "tap_action",
                mapOf(
                    "screen" to "nuevo_colaborador_exitoso",
                    "section" to "colaboradores",
                    "details" to "colaboradores_tap_exito_entendido",
                    "funnel_step" to "agregar_colaborador_paso_3_exito"
                )
            ),
            null
        )
    }
}
