/*
 * Provides the argument-free action from step one to step two. The private constructor leaves the
 * companion function as the only entry point.
 */
package app.collaborators.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class RegistrationStepOneDirections private constructor() {
      public companion object {
        public fun goToRegisterStepTwo(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_register_step_two)
    }
}
