/*
 * Holds one dashboard liquidation card's display data: resource ids for its icon and texts, its
 * date and amount, and a payload passed on click.
 */
package dashboard.liquidation

import com.dorvelor.mobile.comercios.R

data class CardLiquidation(
    val idKey: Int = -1,
    val icon: Int = R.drawable.ic_home_last_liquidation,
    val title: Int = R.string.home_liquidation_last_title,
    val date: String = "",
    val subTitle: Int = R.string.empty_title,
    val amount: Double = 0.0,
    val labelCTA: Int? = null,
    val data: Any? = null
)
