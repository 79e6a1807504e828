/*
 * Runs one establishments load. It posts Initial to the session live data, awaits the favorite ids
 * from the repository (an empty list if none come back), builds a query from them, and hands it to
 * loadAds with the filter, date interval and reset flag.
 */
package app.dashboard.flow

import ui.base.BaseState
import app.dashboard.models.DateInterval
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.home.di.dashboard.DashboardViewModel
import hd.valueOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class EstablishmentsQueryJob(
        private val scope : CoroutineScope,
        private val model : DashboardViewModel,
        private val filter : String,
        private val filterState : DateInterval,
        private val reset : Boolean
) {
    suspend fun run() {
        model.getMutableSessionLiveData().setValue(BaseState.Initial)
        val favoritesDeferred = scope.async { model.establishmentsRepository.getFavoriteIds() }
        val ids = favoritesDeferred.await().valueOrDefault(listOf())
        val query = EstablishmentQuery.getQuery(ids)
        model.loadAds(filter, query, filterState, reset)
    }

}
