/*
 * Replaces the collaborators list with an error state showing an error icon, a service error
 * message and a reload button. The button is wired to hide the error view, log the tap and refresh
 * the list.
 */
package app.collaborators

import app.ui2.hideView
import app.ui2.showView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import ui.state.ButtonStyle as ButtonStyle2
import ui.state.StateData

class ErrorScreenLambda(private val fragment: CollaboratorsListFragment) : () -> Unit {
    override fun invoke() {
        val screen = fragment
        val buttonText: Int? = R.string.txt_reload
        // The list group is hidden before the error view is shown, so the two never appear
        // together.
        fragment.binding.grpList.hideView()
        fragment.binding.errorScreen.showView()
        fragment.binding.errorScreen.setUI(
            StateData(
                iconState = R.drawable.ic_users_error,
                descriptionText = R.string.collaborators_service_error,
                btnPrimary = buttonText?.let { ButtonStyle2(it) }
            )
        )
        fragment.binding.errorScreen.setButtonActions(ErrorRetryTapLambda(fragment.binding.errorScreen, screen))
    }
}
