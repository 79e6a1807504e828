/*
 * Entry points for the dashboard's loads. Each opens a coroutineScope and hands it to a loader, so
 * the call returns only after every child coroutine the loader starts has finished, and one
 * failing child cancels the rest and rethrows.
 */
package app.dashboard.flow

import app.rolemenu.MenuConfig
import app.rolemenu.OperatorMenuConfig
import com.melvalor.home.di.dashboard.DashboardViewModel
import kotlinx.coroutines.coroutineScope

/**
 * The dashboard's load steps, run by [DashboardViewModel.onSessionChanged] once the startup loads
 * are done.
 */

/** Counts this load for the early-payment card of the CUIT (it shows for the first three). */
suspend fun DashboardViewModel.loadDashboardData() = coroutineScope {
    // The scope itself is passed to invoke, so the load's work runs as its children.
    DashboardLoadAction(this@loadDashboardData).invoke(this)
}

/** An administrator's dashboard for the main filter's establishments; [holidays] goes to the last liquidations. */
suspend fun DashboardViewModel.loadShortcutsData(config: MenuConfig, holidays: String) = coroutineScope {
    ShortcutLoader(this, this@loadShortcutsData, holidays, config).load()
}

/** An operator's (sell-only) dashboard: the sale shortcuts and the last movements. */
suspend fun DashboardViewModel.loadEstablishmentData(config: OperatorMenuConfig) = coroutineScope {
    EstablishmentShortcutsLoader(this@loadEstablishmentData, config).load(this)
}

/** Loads every admin section for the [favorites] establishments. */
internal suspend fun applyFavorites(
    viewModel: DashboardViewModel,
    config: MenuConfig,
    favorites: List<String>,
    holidays: String
) = coroutineScope {
    // with makes the loader the receiver, so load() is called on it.
    with(DashboardLoadCoroutine(viewModel, config, favorites, holidays)) { load() }
}
