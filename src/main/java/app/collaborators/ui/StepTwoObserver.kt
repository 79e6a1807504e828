/*
 * Writes the outcomes of step two's result launch and of an observed LiveData back into the
 * fragment. A result delivers a pair of an establishments list and a number, which update the
 * establishments text and IDs. An observed event's content decides between showing loading, a
 * retry snackbar, navigating to the success screen, and applying an all-establishments list. Every
 * branch acts on the held fragment.
 */
package app.collaborators.ui

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.state.CollaboratorListState
import app.state.ScreenState
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import snack.Snack
import ui.base.ServiceResult
import kotlin.Pair

// This observer implements both ActivityResultCallback and Observer,
// so it's used for both result callback and LiveData observation

class StepTwoObserver(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : ActivityResultCallback<Any?>, Observer<Any?> {
    
    override fun onActivityResult(o: Any?) {
        // These casts are unchecked. A non-Pair result throws ClassCastException, and the first
        // component is taken as a nullable establishments list.
        val pair = o as Pair<*, *>
        val fragment = fragment
        val zero = CollaboratorsRegistrationStepTwoFragment.ZERO
        
        // The field is overwritten even when the list is null or empty. Such a result clears the
        // previous list without updating the text or IDs.
        fragment.establishments = pair.component1() as ArrayList<EstablishmentsData>?
        val establishments = fragment.establishments
        
        if (establishments != null && !establishments.isEmpty()) {
            val establishmentsList = fragment.establishments
            if (establishmentsList != null) {
                // The second component goes through Number. For example, a pair of three
                // establishments and 10 calls updateEstablishmentsText(3, 10).
                fragment.updateEstablishmentsText(establishmentsList.size, (pair.component2() as Number).toInt())
                fragment.loadEstablishmentIds(establishmentsList)
            }
        }
    }
    
    override fun onChanged(o: Any?) {
        val event = o as LiveDataEvent<*>
        val fragment = fragment
        val zero = CollaboratorsRegistrationStepTwoFragment.ZERO
        // Loading is hidden for every event, including null content, and is shown again only for
        // the Initial state.
        fragment.hideLoading()
        
        val content = event.content as ServiceResult?
        if (content != null) {
            if (content == ServiceResult.Initial) {
                val parentFragmentManager = fragment.parentFragmentManager
                fragment.showLoading(parentFragmentManager)
            } else if (content == ServiceResult.Success) {
                // The snack's action runs RetryClickLambda, which dismisses the snackbar and saves
                // again.
                val snack: Snack =
                    Snack.build(fragment.getString(R.string.try_again_action), null, RetryClickLambda(fragment))
                val binding = fragment.binding
                val rootView = binding.root
                fragment.showSnackbar(rootView, snack)
            } else if (content is ScreenState.Loading) {
                val navController = fragment.findNavController()
                val directions = RegistrationStepTwoDirections.Companion
                // Email and name are read from the current selection when navigation happens and
                // passed to the success action.
                val email = fragment.viewModel.selectedCollaborator.email
                val name = fragment.viewModel.selectedCollaborator.name
                val action = directions.goToCollaboratorSuccessAction(email, name)
                navController.navigate(action)
            } else if (content is CollaboratorListState.CollaboratorAllEstablishment) {
                val state = content
                // Both counts are the list size. For example, five establishments give
                // updateEstablishmentsText(5, 5).
                val count = state.component1().size
                fragment.updateEstablishmentsText(count, count)
                fragment.loadEstablishmentIds(state.component1())
            }
        }
    }
}
