/*
 * Holds the QR transaction list and the event stream the history observer watches, and starts
 * filtered history fetches. When offline, loadTransactions posts Success at once. Otherwise it may
 * clear the list and post Initial, then launches FetchFilteredHistory on the view-model scope with
 * the page, size and filters.
 */
package app.fentevia

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.data.remote.QrRepository
import app.domain.repository.FeatureRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionData
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import kotlinx.coroutines.launch

class QrTransactionsViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository,
    val qualificationRepository: FeatureRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Cleared on every offline call and on each showLoading reload.
     */
    val transactions = ArrayList<QrTransactionData>()
    /**
     * Each result is wrapped in LiveDataEvent, and the observer reads it through getContent.
     */
    val transactionsEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * A reload from the first page; refresh shows the loading state first.
     */
    fun loadTransactions(isNetworkAvailable: Boolean, refresh: Boolean, filters: List<WeldaNiaSealedClass>?) =
        loadTransactions(isNetworkAvailable = isNetworkAvailable, showLoading = refresh, filters = filters)

    fun loadTransactions(
        isNetworkAvailable: Boolean = false,
        page: Int = 1,
        size: Int = 20,
        showLoading: Boolean = false,
        filters: List<WeldaNiaSealedClass>?
    ) {
        // When isNetworkAvailable is false the list is only cleared and Success is emitted; no
        // request is launched.
        if (!isNetworkAvailable) {
            transactions.clear()
            transactionsEvents.postValue(LiveDataEvent(ServiceResult.Success))
        } else {
            // The state-view retry passes true, so the list empties and Initial opens the loading
            // dialog, while load-more passes false and keeps the list.
            if (showLoading) {
                transactions.clear()
                transactionsEvents.postValue(LiveDataEvent(ServiceResult.Initial))
            }

            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared,
            // and FetchFilteredHistory receives this view model itself.
            viewModelScope.launch {
                FetchFilteredHistory(
                    viewModel = this@QrTransactionsViewModel,
                    page = page,
                    size = size,
                    filters = filters
                ).fetch()
            }
        }
    }
}
