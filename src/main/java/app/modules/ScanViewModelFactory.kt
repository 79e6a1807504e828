package app.modules

import analytics.AnalyticsTracker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import app.notifications2.NotificationsViewModel
import parameters.ParametersHolder
import app.domain.repository.NotificationRepository
import scope.Scope

/**
 * Resolves AnalyticsTracker then NotificationRepository from the scope; either being unregistered
 * makes resolution fail before the view model exists.
 */
internal object ScanViewModelFactory : Function2<Scope, ParametersHolder, NotificationsViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel =
     NotificationsViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null), scope.a<NotificationRepository>(null,
     Reflection.getOrCreateKotlinClass(NotificationRepository::class.java), null))
}
