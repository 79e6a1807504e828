/*
 * Builds a FeedbackSurveyViewModel for Koin from the AnalyticsTracker and the FeedbackRepository,
 * both resolved from the scope.
 */
package app.modules

import analytics.AnalyticsTracker
import app.feedback.FeedbackSurveyViewModel
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.FeedbackRepository
import org.koin.core.scope.Scope

internal object DetailViewModelFactory : Function2<Scope, ParametersHolder, FeedbackSurveyViewModel> {
   /**
    * Both must be registered in the scope or resolution fails; the parameters are ignored.
    */
   public override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackSurveyViewModel =
     FeedbackSurveyViewModel(scope.get<AnalyticsTracker>(),
     scope.get<FeedbackRepository>())
}
