/*
 * One event per change of the movements list. The screen reacts to whichever subtype it receives.
 */
package base

import app.domain.result.ApiError
import movements.adapter.MovementsAdapter.MovementsItem

/**
 * What the movements list shows next: nothing while offline, the loader, the rows or an error.
 */
sealed class MovementsViewEvent {

    /**
     * Singleton objects with no data, so events can be compared by identity.
     */
    object Offline : MovementsViewEvent()

    object Loading : MovementsViewEvent()

    /** Every row loaded so far, the header first when it is shown. */
    data class Success(val items: List<MovementsItem>) : MovementsViewEvent()

    /**
     * The failed load's ApiError, passed on as it is for the screen to show.
     */
    data class Error(val error: ApiError) : MovementsViewEvent()
}
