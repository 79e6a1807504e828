/*
 * Three states of the collaborators list, all of the ServiceResult type, so one observer can
 * switch over the subclass.
 */
package app.collaborators

import app.domain.result.ApiError
import app.domain.result.ApiResult
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import ui.base.ServiceResult

/**
 * What the collaborators list shows: a page that arrived (its rows in `value.data`, appended to the
 * list), a page on its way, or a failed load.
 */
sealed class CollaboratorsState : ServiceResult {
    /** A null value means there was nothing to load (no more pages or no connection). */
    data class Success(val value: ApiResult.Success<List<CollaboratorsData>>?) : CollaboratorsState()
    /**
     * An object, because loading carries no data and one instance serves every emission.
     */
    object Loading : CollaboratorsState()
    data class Error(val error: ApiError) : CollaboratorsState()
}
