/*
 * ServiceResult that pairs a selected point-of-sale QR model with its checkout; it has the same
 * shape as QrDefault but is a separate type.
 */
package app.qr.state

import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import ui.base.ServiceResult

data class QrFiltered(val selected: PointSalesQrModel,val checkoutSelected: CheckoutModel): ServiceResult
