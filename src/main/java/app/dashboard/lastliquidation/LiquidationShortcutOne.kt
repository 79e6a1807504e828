/*
 * Acts as a no-argument function that, when invoked, passes the LIQUIDATION dashboard action key
 * and Features.LIQUIDATION_DAILY.toDeepLinkBundle() to the constructor callback.
 */
package app.dashboard.lastliquidation

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.toDeepLinkBundle
import com.melvalor.home.di.dashboard.DashboardViewModel

class LiquidationShortcutOne(
    private val callback: (key: Int, value: Any) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(
            DashboardViewModel.KeyActionDashboard.LIQUIDATION.key,
            Features.LIQUIDATION_DAILY.toDeepLinkBundle()
        )
    }
}
