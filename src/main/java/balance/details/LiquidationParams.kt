/*
 * Plain value holder for liquidation data and its context; only title is optional and defaults to
 * null.
 */
package balance.details

import app.welmenia.filter.LiquidationScreenConfig
import com.melvalor.home.domain.entity.balance.LiquidationData

class LiquidationParams(
    val liquidationData: LiquidationData,
    val establishmentId: String,
    val periodIndex: Int,
    val title: String? = null,
    val factoryPeriod: LiquidationScreenConfig
)
