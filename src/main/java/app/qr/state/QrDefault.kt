/*
 * ServiceResult that pairs a point-of-sale QR model with the chosen checkout; as a data class,
 * equal pairs compare equal.
 */
package app.qr.state

import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import ui.base.ServiceResult

data class QrDefault(val item: PointSalesQrModel,val checkoutSelected: CheckoutModel): ServiceResult
