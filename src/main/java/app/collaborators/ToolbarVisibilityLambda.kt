/*
 * Shows or hides the activity's app bar title layout. The layout is set to gone when hidden, so it
 * takes no space; the binding must be a MainAppBarBinding.
 */
package app.collaborators

import app.binding.MainAppBarBinding
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsActivity

class ToolbarVisibilityLambda(private val activity: CollaboratorsActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val ablTitle = (activity.binding as MainAppBarBinding).ablTitle
        ablTitle.setVisibleOrGone(visible)
    }
}
