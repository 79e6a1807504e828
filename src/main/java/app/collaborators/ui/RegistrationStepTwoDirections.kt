/*
 * Exposes registration step two's only exit as a factory method returning the
 * RegistrationDirections action typed as NavDirections.
 */
package app.collaborators.ui

import androidx.navigation.NavDirections

/**
 * Navigation actions leaving registration step two; used only through its companion, like
 * [RegistrationStepOneDirections].
 */
class RegistrationStepTwoDirections private constructor() {
    companion object {
        /** The success screen, told the new collaborator's [email] and [name]. */
        fun goToCollaboratorSuccessAction(email: String, name: String): NavDirections =
            RegistrationDirections.GoToCollaboratorSuccessAction(email, name)
    }
}
