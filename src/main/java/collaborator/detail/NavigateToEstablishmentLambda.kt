/*
 * No-argument callback that navigates from the collaborator detail fragment along the
 * go_to_establishment_shown action, passing the bundle given at construction as arguments.
 */
package collaborator.detail

import android.os.Bundle

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

import navigation.NavigationUtils

class NavigateToEstablishmentLambda(
    private val fragment: CollaboratorDetailFragment,
    private val bundle: Bundle
) :
    () -> Unit {
    override fun invoke() {
        NavigationUtils.navigate(NavigationUtils.findNavController(fragment), R.id.go_to_establishment_shown, bundle)
    }
}
