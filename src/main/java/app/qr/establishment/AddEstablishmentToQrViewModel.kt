package app.qr.establishment

import androidx.lifecycle.MutableLiveData
import app.data.remote.QrRepository
import analytics.AnalyticsTracker
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData

/**
 * Holds the form state. formEvents carries one-shot events to the fragment.
 */
class AddEstablishmentToQrViewModel(
    analytics: AnalyticsTracker,
    private val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {
    val formEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * This list is replaced from outside, while its elements are changed in place when a selection
     * is made. It starts empty.
     */
    var brands: List<BrandsQrData> = emptyList()

    companion object
}
