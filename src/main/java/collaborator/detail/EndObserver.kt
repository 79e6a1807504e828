/*
 * Updates the resend-mail controls from CounterDetails events. setResendMailState receives
 * isRunning on every event. Only when the counter has stopped and the collaborator is still
 * PENDING does the wait text give way to the resend text.
 */
package collaborator.detail

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

import app.state.CounterDetails
import movements.hideView
import movements.showView

class EndObserver(private val receiver: CollaboratorDetailFragment) : (LiveDataEvent) -> Unit {
    override fun invoke(event: LiveDataEvent) {
        (event.content as CounterDetails?)?.let { counter ->
            receiver.run {
                setResendMailState(counter.isRunning)
                // While the counter runs, or when the collaborator is not pending, both texts keep
                // their current visibility.
                if (!counter.isRunning) {
                    receiver.binding.run {
                        if (counter.state == CollaboratorState.PENDING) {
                            mailDisclaimer.tvResendMail.showView()
                            mailDisclaimer.tvResendMailWait.hideView()
                        }
                    }
                }
            }
        }
    }
}
