/*
 * Suspending ProjectionsViewModel extension that, after calling a_2.o(6000L), posts a
 * LiveDataEvent listing one tutor layout.
 */
package projection.ui

import b4.a_2
import balance.state.ProjectionsUiState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

internal suspend fun ProjectionsViewModel.showTutorialHint() {
    // When the repository has pending updates, the hint is skipped and nothing is posted.
    if (repository.hasPendingUpdates()) return
    // Wait 6 seconds before showing the hint
    a_2.o(6000L)
    liveEvent.postValue(
        LiveDataEvent(
            ProjectionsUiState.ShowTutorsList(
                items = listOf(R.layout.item_tutor_projection_holiday)
            )
        )
    )
}
