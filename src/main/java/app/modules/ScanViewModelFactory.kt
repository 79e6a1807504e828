/*
 * Builds a NotificationsViewModel for Koin from the AnalyticsTracker and the
 * NotificationRepository, both resolved from the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.notifications2.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.NotificationRepository
import org.koin.core.scope.Scope

internal object ScanViewModelFactory : Function2<Scope, ParametersHolder, NotificationsViewModel> {
   /**
    * The tracker comes first and the repository second; the parameters holder is unused.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel =
     NotificationsViewModel(scope.get<AnalyticsTracker>(), scope.get<NotificationRepository>())
}
