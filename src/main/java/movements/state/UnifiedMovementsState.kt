/*
 * Sealed set of unified movements results, each also a ServiceResult; unlike MovementsState it has
 * no tutor variant and separates empty date-filtered results from other empty filtered results.
 */
package movements.state

import app.filters.FilterChipAdapter.FilterItem
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import movements.adapter.TransactionSection
import ui.base.ServiceResult

sealed class UnifiedMovementsState : ServiceResult {

	/**
	 * showDivider defaults to true; the sections field here is named transactionSection.
	 */
	data class Success(
		val showDivider: Boolean = true,
		val movementsContent: UnifiedMovementContentData,
		val transactionSection: List<TransactionSection>,
		val filtersChips: List<FilterItem>
	) : UnifiedMovementsState()

	data class Empty(val title: Int) : UnifiedMovementsState()

	/**
	 * Adds a totalDays count alongside the chips, which FilterEmpty lacks.
	 */
	data class FilterDateEmpty(val totalDays: Long, val filtersChips: List<FilterItem>) : UnifiedMovementsState()

	data class FilterEmpty(val filtersChips: List<FilterItem>) : UnifiedMovementsState()

}
