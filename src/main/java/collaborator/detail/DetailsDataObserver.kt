/*
 * Renders the collaborator detail screen whenever a LiveDataEvent carrying Details arrives. It
 * fills the name and the state chip, hands the item list to the fragment's eventTracker adapter,
 * and then uses the state to show or hide the mail disclaimer. It also logs a "virtual_screen"
 * analytics event. Null content is ignored, and non-null content of another type makes the cast
 * throw.
 */
package collaborator.detail

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

import analytics.AnalyticsEvent
import app.state.Details
import movements.hideView
import movements.showView

class DetailsDataObserver(private val receiver: CollaboratorDetailFragment) : (LiveDataEvent) -> Unit {
    override fun invoke(event: LiveDataEvent) {
        (event.content as Details?)?.let { details ->
            val header = details.header
            val items = details.items
            val state = details.state
            receiver.binding.apply {
                tvCollaboratorName.text = header.name
                // header.collaboratorState is used as a string resource id, and iconState as a
                // drawable resource id.
                cpState.text = receiver.getString(header.collaboratorState)
                cpState.setChipIconResource(header.iconState)
                // The adapter is set again on every event before the new list is submitted.
                recycler.adapter = receiver.eventTracker
                receiver.eventTracker.submitList(items)
            }.run {
                // The run block's receiver is the binding returned by apply, so mailDisclaimer
                // refers to the binding's view.
                if (state == CollaboratorState.PENDING) {
                    mailDisclaimer.root.showView()
                    receiver.setResendMailState(false)
                    val event = AnalyticsEvent.EventParams(
                        "virtual_screen",
                        mapOf("screen" to "detalle_pendiente", "section" to "colaboradores")
                    )
                    receiver.viewModel.analytics(event, null)
                } else {
                    mailDisclaimer.root.hideView()
                    val event = AnalyticsEvent.EventParams(
                        "virtual_screen",
                        mapOf("screen" to "detalle_habilitado", "section" to "colaboradores")
                    )
                    receiver.viewModel.analytics(event, null)
                }
            }
        }
    }
}
