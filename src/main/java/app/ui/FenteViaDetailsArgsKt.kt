package app.ui

import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData

/** The QR payment the detail screen shows, under the name FenteViaDetailsFragment reads. */
val FenteViaDetailsArgs.detailData: FenteViaDetailData
    get() = fenteViaDetailData
