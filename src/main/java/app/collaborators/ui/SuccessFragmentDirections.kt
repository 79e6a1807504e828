/*
 * Provides the argument-free action from the success screen to the collaborators list. The private
 * constructor leaves the companion function as the only way to obtain it.
 */
package app.collaborators.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class SuccessFragmentDirections private constructor() {
      public companion object {
        public fun goToCollaboratorsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_collaboratorsListFragment)
    }
}
