package app.checkout.branch

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.data.remote.QrRepository
import app.qr.state.PointSalesState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import kotlinx.coroutines.launch
import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class QrSalePointListViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {

    val actions = MutableLiveData<LiveDataEvent<ServiceResult>>()

    var selectedBranch: String? = null

    /**
     * Cached list from the last successful fetch; it stays empty until then, so name checks find
     * no match before loading.
     */
    var pointSales: List<PointSalesQrModel> = emptyList()

    val qrExists = MutableLiveData<LiveDataEvent<Boolean>>()

    fun checkQrNameInBranch(
        qrName: String,
        branch: String,
    ) {
        // Branch matching is case-sensitive but QR-name matching ignores case. An unknown branch,
        // or one with no checkouts, yields false.
        qrExists.postValue(
            LiveDataEvent(
                content = pointSales.firstOrNull { it.branch.equals(branch, ignoreCase = false) }
                    ?.takeIf { !it.checkouts.isEmpty() }
                    ?.checkouts
                    ?.any { it.name.equals(qrName, ignoreCase = true) }
                    ?: false
            )
        )
    }

    fun fetchPointSales(isAccountEnabled: Boolean) {
        // A disabled account gets Success without any request, so the observer only shows a
        // snackbar.
        if (!isAccountEnabled) {
            actions.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        actions.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch {
            qrRepository.getPointSalesQr().onSuccess {
                // A successful response with a null body is treated as an error, and the cache is
                // left unchanged.
                if (it != null) {
                    pointSales = it
                    actions.postValue(
                        LiveDataEvent(
                            PointSalesState.SellPoints(sellPoints = it)
                        )
                    )
                } else {
                    actions.postValue(
                        LiveDataEvent(
                            ServiceResult.Error(ApiError())
                        )
                    )
                }
            }.onError {
                // A 403 response maps to the Empty state instead of a generic error.
                if (it.statusCode == HTTP_STATUS_CODE_FORBIDDEN) {
                    actions.postValue(LiveDataEvent(PointSalesState.Empty))
                } else {
                    actions.postValue(LiveDataEvent(ServiceResult.Error(it)))
                }

            }
        }
    }

    fun deleteSellPoint(sellPointName: String, isEmpty: Boolean) {
        shownSellPoint = sellPointName
        // A non-empty deletion sets Success before Initial, so the snackbar shows before the
        // loading indicator; the loading work itself runs in BranchCheckoutsLoader.
        if (!isEmpty) actions.value = LiveDataEvent(ServiceResult.Success)
        actions.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch { BranchCheckoutsLoader(this@QrSalePointListViewModel, sellPointName).load() }
    }

    /**
     * Deletes the branch [selectedBranch] with its QRs (the answer of the delete confirmation).
     */
    fun deleteSellPoint() {
        actions.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch { DeleteBranchFlow(this@QrSalePointListViewModel)() }
    }

    /** The point of sale whose QRs were loaded last (the created-QR list's point of sale). */
    var shownSellPoint: String = ""

    /** Logs [event]; [navigation], when given, runs after it. */
    fun trackAnalytics(event: GoogleAnalyticsEvent, navigation: (() -> Unit)?) = logGoogleAnalytics(event, navigation)

    /**
     * Deletes the QR [selectedBranch] (its staticQrId) of the point of sale [shownSellPoint] (the
     * answer of the delete confirmation of the created-QR list).
     */
    fun deleteQr() {
        actions.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch { BranchCheckoutsFlow(this@QrSalePointListViewModel, shownSellPoint)() }
    }

    companion object {
        private const val HTTP_STATUS_CODE_FORBIDDEN = 403
    }
}
