package vallador

import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel

/** The name of the point of sale, as the charge screen's menu listener reads it. */
internal fun PointSalesQrModel.getBranch(): String = branch

/** The static QR id of the checkout, as the charge screen's menu listener reads it. */
internal fun CheckoutModel.getStaticQrId(): String = staticQrId
