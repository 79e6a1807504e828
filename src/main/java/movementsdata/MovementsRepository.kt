/*
 * The data contract for the movements screens: two suspending, paged fetches that both return a
 * MovementsResult, and the stored times behind the movements disclaimer. messageDisplayStartTime
 * returns the pair that checkDisclaimerTiming takes as lastShown and lastHidden. The onShow and
 * onHide callbacks passed to checkDisclaimerTiming are where a change of state gets recorded.
 */
package movementsdata

import com.melvalor.core_app.domain.entity.disclaimer.Duration
import com.melvalor.core_app.features.filters.FilterData
import result.MovementsResult

/**
 * Presented and online movements, and the times the movements disclaimer was shown and hidden.
 */
interface MovementsRepository {

    /** One page of presented movements (Success with a list of MovementsData) for the filters. */
    suspend fun fetchPresentedMovements(
        filters: HashMap<String, FilterData>,
        establishments: List<*>,
        page: Int,
        pageSize: Int
    ): MovementsResult

    /** One page of online movements, by establishments or, when they are null, by [token]. */
    suspend fun fetchOnlineMovements(
        page: Int,
        pageSize: Int,
        establishments: List<*>?,
        token: String?
    ): MovementsResult

    /** When the disclaimer was last shown (first) and last hidden (second), in millis. */
    fun messageDisplayStartTime(): Pair<Long, Long>

    /**
     * Whether the disclaimer shows now, from the last show and hide times and how long each lasts;
     * [onShow] or [onHide] records the moment the state changes.
     */
    fun checkDisclaimerTiming(
        lastShown: Long,
        showDuration: Duration,
        lastHidden: Long,
        hideDuration: Duration,
        onShow: () -> Unit,
        onHide: () -> Unit
    ): Boolean

    fun onDisclaimerShow()

    fun onDisclaimerHide()
}
