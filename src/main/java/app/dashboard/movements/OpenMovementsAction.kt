/*
 * Wraps onAction as a no-argument function so it can serve as the card's click handler, sending
 * the dashboard MOVEMENTS key with a deep-link bundle for the TRANSACTION feature.
 */
package app.dashboard.movements

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.toDeepLinkBundle
import com.melvalor.home.di.dashboard.DashboardViewModel

class OpenMovementsAction(private val action: (Int, Any) -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke(
            DashboardViewModel.KeyActionDashboard.MOVEMENTS.key,
            Features.TRANSACTION.toDeepLinkBundle(),
        )
    }
}
