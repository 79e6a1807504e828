/*
 * Reacts to a LiveDataEvent by posting a new LiveDataEvent holding BeldaNoState.Finished to the
 * fragment's viewModel.loadState; when the event's content comes back null, nothing is posted.
 */
package beldano

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import app.screen.state.BeldaNoState

class BackToBeldaNoLambda(val receiver: BeldaNoFragment) :
    Function1<LiveDataEvent<*>, kotlin.Unit> {
    override fun invoke(p: LiveDataEvent<*>) {
        (p.getContent() as kotlin.Unit?)?.let {
            with(receiver) {
                viewModel.loadState.value =
                    LiveDataEvent(
                        BeldaNoState.Finished
                    )
            }
        }
    }

}
