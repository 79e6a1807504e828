/*
 * Implements step one's continue action as a no-argument function object. It reads the three form
 * fields through the fragment's binding and writes them into the view model's selected
 * collaborator. Only then does it navigate, so selectedCollaborator already holds the typed values
 * when step two is requested.
 */
package app.collaborators.ui

import analytics.AnalyticsEvent
import app.binding.CollaboratorStepOneBinding
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment

/**
 * Continue tap on step one: logs the tap, copies the typed name, last name and email into the selected
 * collaborator, then opens step two.
 */
class ContinueClickLambda(
    private val fragment: CollaboratorRegistrationStepOneFragment
) : () -> Unit {
    
    override fun invoke() {
        val localFragment = fragment
        val noRole = CollaboratorRegistrationStepOneFragment.NO_ROLE
        
        val eventParams = AnalyticsEvent.EventParams(
            "tap_action",
            kotlin.collections.mapOf(
                "screen" to "agregar_info_colaborador",
                "section" to "colaboradores",
                "details" to "colaboradores_tap_continuar",
                "funnel_step" to "agregar_colaborador_paso_1"
            )
        )
        localFragment.collaboratorsViewModel.logLegacyEvent(eventParams, null)
        
        // This cast throws ClassCastException if the fragment's binding is not a
        // CollaboratorStepOneBinding.
        val vb = localFragment.binding as CollaboratorStepOneBinding
        val vm = localFragment.collaboratorsViewModel
        // Role, permission and establishments are carried over unchanged from the current selection.
        val currentCollaborator = localFragment.collaboratorsViewModel.selectedCollaborator
        
        // The text is taken raw, without trimming, so leading or trailing spaces are stored as
        // typed.
        val name = vb.nameEditText.text.toString()
        val lastName = vb.lastnameEditText.text.toString()
        val email = vb.mailEditText.text.toString()
        
        // copy yields a new value, and the assignment below is what stores it on the view model.
        val updatedCollaborator = currentCollaborator.copy(
            name = name,
            lastName = lastName,
            email = email
        )
        
        // The selection is stored before navigate is called, so the new values are in place as
        // step two opens.
        vm.selectedCollaborator = updatedCollaborator
        
        val navController = localFragment.findNavController()
        val directions = RegistrationStepOneDirections.Companion
        val navAction = directions.goToRegisterStepTwo()
        // The action carries no arguments, so the collaborator's data reaches step two only
        // through the shared view model.
        navController.navigate(navAction)
    }
}
