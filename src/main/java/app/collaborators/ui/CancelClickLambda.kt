/*
 * Handles the cancel tap on step one of collaborator registration. It logs a tap event, posts the
 * dialog content to the form view model, then shows an info dialog on the parent fragment manager.
 * The content is built with StepOneResultLambda, which navigates up, and StepOneNoOpLambda, which
 * does nothing.
 */
package app.collaborators.ui

import analytics.AnalyticsEvent
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import utils.showDialog
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment
import kotlin.collections.mapOf
import locator.ServiceLocator

class CancelClickLambda(
    private val fragment: CollaboratorRegistrationStepOneFragment
) : () -> Unit {
    
    override fun invoke() {
        val localFragment = fragment
        val noRole = CollaboratorRegistrationStepOneFragment.NO_ROLE
        
        val eventParams = AnalyticsEvent.EventParams(
            "tap_action",
            mapOf(
                "screen" to "agregar_info_colaborador",
                "section" to "colaboradores",
                "details" to "colaboradores_tap_cancelar",
                "funnel_step" to "agregar_colaborador_paso_1"
            )
        )
        localFragment.collaboratorsViewModel.logLegacyEvent(eventParams, null)
        
        // This cast throws ClassCastException if formViewModel's value is not a
        // CountdownViewModel.
        val viewModel = localFragment.formViewModel.value as CountdownViewModel
        // Of the two callbacks, only StepOneResultLambda changes the screen. The other ignores its
        // string argument.
        val messageDialog = ServiceLocator.createDialogMessage(StepOneResultLambda(localFragment), StepOneNoOpLambda)
        viewModel.postDialogInfo(messageDialog)
        
        val dialogFragment = InfoDialogFragment.newInstance()
        val fragmentManager = localFragment.parentFragmentManager
        // cancelDialogTag is passed alongside the fixed tag string that step two's cancel also
        // uses.
        dialogFragment.showDialog(fragmentManager, "dialogBaseFragment", localFragment.cancelDialogTag)
    }
}
