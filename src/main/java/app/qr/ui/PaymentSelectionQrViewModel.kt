package app.qr.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.qr.state.QrIntent
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

public class PaymentSelectionQrViewModel(analytics: AnalyticsTracker) :
    AnalyticsViewModel(analytics) {

    val qrEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Both selections start as empty QrFilterdData instances, never null, so the navigation
     * arguments are always non-null.
     */
    var checkSelected = QrFilterdData()
    var branchSelected = QrFilterdData()
    var branchList = ArrayList<QrFilterdData>()
    var filteredBranchList = ArrayList<QrFilterdData>()

    fun selectBranch(name: String, id: String) {
        // The arguments are (id, name), which is the reverse of this method's (name, id) order.
        branchSelected = QrFilterdData(id, name)
        // The QrIntentStop event goes out after the branch is updated, so the observer re-enables
        // continue.
        qrEvents.postValue(LiveDataEvent(QrIntent.QrIntentStop))
    }
}
