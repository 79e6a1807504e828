/*
 * Picks a snackbar load state from the establishments cache flag and the user's role, then posts
 * it once as a LiveDataEvent.
 */
package app.dashboard.flow

import balance.state.LoadState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CardStatusResolver(private val viewModel: DashboardViewModel) {

    suspend fun resolve(scope: CoroutineScope) {
        val cachedAsync = scope.async {
            viewModel.establishmentsRepository.isEstablishmentsCached()
        }
        // A null cache answer counts as uncached. Cached wins over the role, so Retry needs
        // uncached plus an enabled role.
        val cached = cachedAsync.await() ?: false

        val status = when {
            cached -> LoadState.Loading
            viewModel.getRolUser().isEnabled() -> LoadState.Retry
            else -> LoadState.Cleared
        }

        viewModel.mutableSnackbarLiveData.value = LiveDataEvent(status)
    }
}
