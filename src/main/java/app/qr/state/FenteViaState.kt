package app.qr.state

import app.filters.FilterChipAdapter.FilterItem
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.TransactionFilterData
import ui.base.ServiceResult

/**
 * Success, failure and empty outcomes of the QR history screen, plus the navigation signals for
 * it.
 */
sealed class FenteViaState : ServiceResult {
    data class GetQrTransactionsHistorySuccess (
        val qrTransactionHistoryData: QrTransactionHistoryData,
        val filtersChips: List<FilterItem>
    ): FenteViaState()
    data class GetQrOnlineHistorySuccess (
        val qrOnlineHistoryData: QrOnlineHistoryData
    ): FenteViaState()
    object GetFenteViaFailure: FenteViaState()
    object HistoryRefresh: FenteViaState()
    object HistoryClosed: FenteViaState()
    data class ShowTutors(val tutors: List<Int>): FenteViaState()
    object HistoryInit: FenteViaState()
    object HistoryDismiss: FenteViaState()
    object HistoryRetry: FenteViaState()
    /**
     * Carries the chips so the filter bar can still be drawn when no results match.
     */
    data class EmptyFiltersFenteVia(val filtersChips: List<FilterItem>) : FenteViaState()

    data class EmptyFenteVia(val filtersChips: List<FilterItem>) : FenteViaState()

    /**
     * Filter data may be null, so consumers must handle its absence.
     */
    data class SuccessTransactionFilterData(
        val filterData: TransactionFilterData?
    ): FenteViaState()

    object HistoryLoading: FenteViaState()

    /** A value for the history host's event listener; the history is reloaded first. */
    data class ForwardEvent(val value: Any?): FenteViaState()

    /** The filter data could not be loaded; the tabs are built without it. */
    object ErrorTransactionFilterData: FenteViaState()

    /** Builds the history tabs without touching the filter data. */
    object SetupHistoryTabs: FenteViaState()

}
