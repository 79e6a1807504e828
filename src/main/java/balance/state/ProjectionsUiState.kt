/*
 * Tells the projections screen either to show tutors, given as Ints, or to display projection
 * items.
 */
package balance.state

import projection.ProjectionItem
import ui.base.ServiceResult

internal sealed class ProjectionsUiState: ServiceResult {
    data class ShowTutors(val tutors: List<Int>): ProjectionsUiState()
    data class SetProjections(val projections: List<ProjectionItem>): ProjectionsUiState()
}
