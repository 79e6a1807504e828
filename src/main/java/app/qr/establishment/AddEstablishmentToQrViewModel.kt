package app.qr.establishment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.qr.state.PointSalesState
import com.dorvelor.mobile.comercios.domain.entity.qr.EstablishmentsData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrCreatedData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import kotlinx.coroutines.launch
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
    val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {
    val formEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * This list is replaced from outside, while its elements are changed in place when a selection
     * is made. It starts empty.
     */
    var brands: List<BrandsQrData> = emptyList()

    /** Shows the card brands of the chosen account (CBU), each with its establishments. */
    fun onGetBrands(brands: List<BrandsQrData>) {
        this.brands = brands
        formEvents.postValue(LiveDataEvent(PointSalesState.ResponseGetCardsSuccess(brands)))
    }

    /** Offers the establishments of [brand] to choose from; the choice comes back under its brand code. */
    fun onBrandSelected(brand: BrandsQrData) {
        val items = brand.establishments.map { QrFilterdData(id = it.establishmentId, name = it.establishmentId) }
        formEvents.postValue(LiveDataEvent(PointSalesState.NavigateToFilterWithString(brand.brandCode, brand.brandName, ArrayList(items))))
    }

    /** Keeps the establishment [establishmentId] chosen for the brand [brandCode] and shows it. */
    fun onEstablishmentSelected(brandCode: String, establishmentId: String) {
        brands.find { it.brandCode == brandCode }?.establishmentIdSelected = establishmentId
        formEvents.postValue(LiveDataEvent(PointSalesState.ResponseGetCardsSuccess(brands)))
    }

    /**
     * Creates the QR of [qrName] in the point of sale [branchName] with the establishment chosen
     * for each brand; offline it only ends the form's loading.
     */
    fun onSubmitQr(branchName: String, qrName: String, cbu: String, rubricId: String, hasConnection: Boolean) {
        if (!hasConnection) {
            formEvents.postValue(LiveDataEvent(ServiceResult.Loading))
            return
        }
        val establishments = brands.filter { it.establishmentIdSelected.isNotEmpty() }.map { brand ->
            brand.establishments.firstOrNull { it.establishmentId == brand.establishmentIdSelected }
                ?: EstablishmentsData(brand.establishmentIdSelected)
        }
        val qrData = QrCreatedData(branchName, qrName, cbu, rubricId, establishments)
        viewModelScope.launch { QrCreateAction(this@AddEstablishmentToQrViewModel, qrData)() }
    }

    companion object
}
