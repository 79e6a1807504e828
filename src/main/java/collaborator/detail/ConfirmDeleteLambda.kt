package collaborator.detail

import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

/**
 * The accept button of the delete confirmation: closes the dialog and deletes the collaborator of
 * [fragment] (DeleteCollaboratorAction).
 */
internal class ConfirmDeleteLambda(private val fragment: CollaboratorDetailFragment) : (String?) -> Unit {
    override fun invoke(p: String?) {
        CancelDeleteLambda(fragment).invoke(p)
        DeleteCollaboratorAction(fragment).invoke(p.orEmpty())
    }
}
