package app.qr.establishment

import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

/**
 * Opens the filter screen titled [id] with [items] to choose from; the choice comes back under the
 * key [description].
 */
fun AddEstablishmentToQrFormFragmentDirections.Companion.actionPointSalesFormFragmentToPointSalesFilterFragment(
    id: String,
    description: String,
    items: Array<QrFilterdData>
) = AddEstablishmentToQrFormFragmentDirections.GoToFragmentFilterQr(
    filterTitle = id,
    listItemSelection = items,
    keyResult = description
)
