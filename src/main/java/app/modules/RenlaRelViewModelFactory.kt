package app.modules

import analytics.AnalyticsTracker
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.AccountRepository
import app.domain.repository.CommerceRepository
import scope.Scope

/**
 * Three dependencies are resolved in constructor order: tracker, CommerceRepository, then
 * AccountRepository. All must be registered in the scope, and parameters are ignored.
 */
internal object RenlaRelViewModelFactory : Function2<Scope, ParametersHolder, RenlaRelViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): RenlaRelViewModel =
     RenlaRelViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<CommerceRepository>(null, Reflection.getOrCreateKotlinClass(
     CommerceRepository::class.java), null),
     scope.a<AccountRepository>(null, Reflection.getOrCreateKotlinClass(
     AccountRepository::class.java), null))
}
