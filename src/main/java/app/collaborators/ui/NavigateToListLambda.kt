/*
 * Dialog callback for step two's cancel. It ignores its string argument and pops the back stack to
 * the collaborators list.
 */
package app.collaborators.ui

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

class NavigateToListLambda(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : Function1<String, Unit> {

    override fun invoke(result: String) {
        val navController = fragment.findNavController()
        val collaboratorsListFragment = R.id.collaboratorsListFragment
        // With inclusive false, the list destination stays on the stack and becomes current. If it
        // is absent, popBackStack returns false and nothing is popped.
        navController.popBackStack(collaboratorsListFragment, false)
    }
}
