/*
 * Closes the detail fragment once a delete settles: SuccessScreen finishes with
 * "collaborator_delete_success" set to true, InitialScreen with it set to false.
 */
package collaborator.detail

import app.state.InitialScreen
import app.state.SuccessScreen
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import ui.base.ServiceResult

internal class DeleteCollaboratorObserverRef(private val receiver: CollaboratorDetailFragment) :
    (LiveDataEvent<*>) -> Unit {
    override fun invoke(p1: LiveDataEvent<*>) {
        with(receiver) {
            // Hides the loader on every event. Initial shows it again, and any result not matched
            // leaves the screen open with no loader.
            hideLoading()

            // The cast throws if the content is not a ServiceResult.
            when (val data = p1.getContent() as ServiceResult) {
                is ServiceResult.Initial -> showLoading(parentFragmentManager)
                is SuccessScreen -> finishWithResult(
                    "collaborator_delete_success",
                    true
                )

                is InitialScreen -> finishWithResult(
                    "collaborator_delete_success",
                    false
                )
            }

        }
    }
}
