package app.qr.state

import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import ui.base.ServiceResult

/** The key the filter's choice comes back under. */
val PointSalesState.NavigateToFilterWithString.subtitle: String get() = keyDialog

/** The items the filter offers. */
val PointSalesState.NavigateToFilterWithString.items: List<QrFilterdData> get() = data

/** The brands whose establishments the form offers. */
val PointSalesState.ResponseGetCardsSuccess.cards: List<BrandsQrData> get() = listOfCards

/**
 * The name of the form flow a success finished; ServiceResult.Success carries none (the QR form's
 * outcomes arrive as PointSalesState.Close and Dismiss), so it is always null.
 */
val ServiceResult.Success.flow: Any? get() = null
