package app.modules

import analytics.AnalyticsTracker
import app.feedback.FeedbackSurveyViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import app.domain.repository.FeedbackRepository
import scope.Scope

/**
 * Passes the tracker first and the FeedbackRepository second, matching the constructor's
 * positional order; swapping them would not compile.
 */
internal object DetailViewModelFactory : Function2<Scope, ParametersHolder, FeedbackSurveyViewModel> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackSurveyViewModel =
     FeedbackSurveyViewModel(scope.a<AnalyticsTracker>(null,
     Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
     scope.a<FeedbackRepository>(null, Reflection.getOrCreateKotlinClass(
     FeedbackRepository::class.java), null))
}
