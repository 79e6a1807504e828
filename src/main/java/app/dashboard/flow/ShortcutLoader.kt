/*
 * Fetches favorite ids in the given scope and waits for them. It then launches applyFavorites on
 * the view model's own scope, so load returns before the favorites are applied.
 */
package app.dashboard.flow

import app.rolemenu.MenuConfig
import androidx.lifecycle.viewModelScope
import com.melvalor.home.di.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.domain.result.valueOrDefault

class ShortcutLoader(
    private val scope: CoroutineScope,
    private val viewModel: DashboardViewModel,
    private val query: String,
    private val config: MenuConfig,
) {

    suspend fun load() {
        val favoritesAsync = scope.async {
            viewModel.establishmentsRepository.getFavoriteIds()
        }
        // A failed lookup falls back to an empty list.
        val favorites = favoritesAsync.await().valueOrDefault(emptyList())
        viewModel.viewModelScope.launch {
            applyFavorites(viewModel, config, favorites, query)
        }
    }
}
