/*
 * The two outcomes of loading projections, each carrying either its rows or its ApiError.
 */
package balancestate

import app.domain.result.ApiError
import projection.model.ProjectionItem
import uistate.ViewState

/**
 * States of the projections screen: the rows loaded, or the error of a failed load.
 */
sealed class ProjectionsState : ViewState {

    /**
     * A successful load. The list may be empty.
     */
    data class Loaded(val projections: List<ProjectionItem>) : ProjectionsState()

    data class Failed(val error: ApiError) : ProjectionsState()
}
