package qr.filter

import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData

/**
 * Opens the detail of one QR payment.
 */
fun FenteViaNavigations.Companion.goToHistoryQrDetails(fenteViaDetailData: FenteViaDetailData) =
    FenteViaNavigations.GoToHistoryQrDetailsAction(fenteViaDetailData)
