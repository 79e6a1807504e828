/*
 * Sets the collaborators activity's toolbar title. The activity's binding must be a
 * MainAppBarBinding, or the cast throws.
 */
package app.collaborators

import app.binding.MainAppBarBinding
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsActivity

class SetTitleLambda(private val activity: CollaboratorsActivity) : (String) -> Unit {
    override fun invoke(title: String) {
        val toolbar = (activity.binding as MainAppBarBinding).toolbar
        toolbar.title = title
    }
}
