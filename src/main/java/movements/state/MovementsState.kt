/*
 * Sealed set of movements screen results, each also a ServiceResult: loaded content with sections
 * and chips, an empty state with a title, an empty filtered result, or a tutor list.
 */
package movements.state

import app.filters.FilterChipAdapter.FilterItem
import com.melvalor.home.domain.entity.movements.MovementsContent
import movements.adapter.TransactionSection
import ui.base.ServiceResult

sealed class MovementsState : ServiceResult {

	/**
	 * showDivider defaults to true, so callers pass it only to turn it off.
	 */
	data class Success(
		val showDivider: Boolean = true,
		val movementsContent: MovementsContent,
		val movementsSection: List<TransactionSection>,
		val filtersChips: List<FilterItem>
	) : MovementsState()

	data class Empty(val title: Int) : MovementsState()

	/**
	 * Carries only the filter chips, with no content or sections.
	 */
	data class FilterEmpty(val filtersChips: List<FilterItem>) : MovementsState()

	data class ShowTutors(val tutors: List<Int>) : MovementsState()
}
