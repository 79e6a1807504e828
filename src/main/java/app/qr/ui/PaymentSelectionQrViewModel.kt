package app.qr.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import analytics.GoogleAnalyticsEvent
import app.qr.state.QrEvent
import app.qr.state.QrIntent
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

public class PaymentSelectionQrViewModel(analytics: AnalyticsTracker) :
    AnalyticsViewModel(analytics) {

    val qrEvents = MutableLiveData<ServiceResult>()
    /**
     * Both selections start as empty QrFilterdData instances, never null, so the navigation
     * arguments are always non-null.
     */
    var checkSelected = QrFilterdData()
    var branchSelected = QrFilterdData()
    var branchList: MutableList<QrFilterdData> = ArrayList()
    var filteredBranchList = ArrayList<QrFilterdData>()

    fun selectBranch(name: String, id: String) {
        // The arguments are (id, name), which is the reverse of this method's (name, id) order.
        branchSelected = QrFilterdData(id, name)
        // The QrIntentStop event goes out after the branch is updated, so the observer re-enables
        // continue.
        qrEvents.postValue(QrIntent.QrIntentStop)
    }

    /** The points of sale the screen was opened with; the QRs of the chosen one are offered next. */
    var pointSales: List<PointSalesQrModel> = emptyList()

    /**
     * Logs the event [eventName], with [details] when given, for screens that name their events by
     * their name only.
     */
    fun logGoogleAnalytics(eventName: String, details: String?) {
        val builder = GoogleAnalyticsEvent.Builder().apply { this.eventName = eventName }
        details?.let { builder.setDetails(it) }
        logGoogleAnalytics(builder.build())
    }

    /**
     * The items the selector opened under [resultKey] offers: the points of sale for
     * [KEY_POINT_SALE], otherwise the QRs (checkouts) of the chosen point of sale. A non-blank
     * [query] keeps only the items whose name contains it.
     */
    fun getFilterSelectorData(resultKey: String, query: String?): Array<QrFilterdData> {
        val items = if (resultKey == KEY_POINT_SALE) {
            branchList
        } else {
            val pointSale = pointSales.firstOrNull { it.tempId.toString() == checkSelected.id }
            filteredBranchList = ArrayList(pointSale?.checkouts.orEmpty().map { QrFilterdData(it.staticQrId, it.name) })
            filteredBranchList
        }
        return items.filter { query.isNullOrBlank() || it.name.contains(query, ignoreCase = true) }.toTypedArray()
    }

    /**
     * The select button: with a point of sale and a QR chosen asks to confirm them, otherwise
     * reports what is missing.
     */
    fun onConfirmSelection() {
        when {
            checkSelected.isEmpty() -> qrEvents.postValue(QrEvent.QrError(R.string.qr_multi_selector_missing_point_sale))
            branchSelected.isEmpty() -> qrEvents.postValue(QrEvent.QrError(R.string.qr_multi_selector_missing_qr))
            else -> qrEvents.postValue(QrEvent.ShowConfirmationDialog(checkSelected, branchSelected))
        }
    }

    companion object {
        /** The result key of the point of sale selector; any other key is the QR name selector. */
        const val KEY_POINT_SALE = "qrFragmentFilterBranc"
    }
}
