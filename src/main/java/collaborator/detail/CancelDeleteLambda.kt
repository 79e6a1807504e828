package collaborator.detail

import androidx.fragment.app.DialogFragment
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

/** The cancel button of the delete confirmation: closes the dialog ("dialogBaseFragment") and keeps the collaborator. */
internal class CancelDeleteLambda(private val fragment: CollaboratorDetailFragment) : (String?) -> Unit {
    override fun invoke(p: String?) {
        (fragment.parentFragmentManager.findFragmentByTag("dialogBaseFragment") as? DialogFragment)?.dismiss()
    }
}
