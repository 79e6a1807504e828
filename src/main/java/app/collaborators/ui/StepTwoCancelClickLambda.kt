/*
 * Handles the cancel tap on step two, mirroring step one's cancel. It logs the tap, posts dialog
 * content through sharedViewModel, then shows an info dialog on the parent fragment manager. The
 * dialog's callbacks are NavigateToListLambda, which pops back to the collaborators list, and
 * StepTwoNoOpLambda, which does nothing.
 */
package app.collaborators.ui

import analytics.AnalyticsEvent
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import utils.showDialog
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import kotlin.collections.mapOf
import locator.ServiceLocator

class StepTwoCancelClickLambda(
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
                "details" to "colaboradores_tap_cancelar",
                "funnel_step" to "agregar_colaborador_paso_2"
            )
        )
        fragment.viewModel.logLegacyEvent(eventParams, null)
        
        // This cast throws ClassCastException if sharedViewModel's value is not a
        // CountdownViewModel.
        val sharedViewModel = fragment.sharedViewModel.value as CountdownViewModel
        val dialogData = ServiceLocator.createDialogMessage(NavigateToListLambda(fragment), StepTwoNoOpLambda)
        sharedViewModel.postDialogInfo(dialogData)
        
        val dialogFragment = InfoDialogFragment.newInstance()
        val fragmentManager = fragment.parentFragmentManager
        // dialogCloseKey is passed with the same fixed tag string that step one's cancel uses.
        dialogFragment.showDialog(fragmentManager, "dialogBaseFragment", fragment.dialogCloseKey)
    }
}
