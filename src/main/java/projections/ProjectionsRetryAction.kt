/*
 * Posts a Reload view state, wrapped in a one-shot LiveDataEvent, to the fragment's projections
 * view model so that its observer reloads only once.
 */
package projections

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.projections.ProjectionsFragment
import uistate.ViewState

/**
 * The retry of the projections error sheet: asks the screen, through its view model's events, to
 * load the projections again.
 */
class ProjectionsRetryAction(private val fragment: ProjectionsFragment) : () -> Unit {
    override fun invoke() {
        // postValue can be called from any thread; the value reaches observers later, on the main
        // thread.
        fragment.projectionsViewModel.value.events.postValue(LiveDataEvent(ViewState.Reload))
    }
}
