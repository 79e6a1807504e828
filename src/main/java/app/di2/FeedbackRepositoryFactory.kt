/*
 * Supplies Koin with a FeedbackRepository built from two dependencies taken from the scope.
 */
package app.di2

import app.auth.FeedbackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.auth.FeedbackRepository], registered as a `single`
 * definition.
 */
object FeedbackRepositoryFactory : (Scope, ParametersHolder) -> FeedbackRepository {
    /**
     * Both arguments are resolved by their parameter types; the parameters holder is unused, and
     * either missing binding throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackRepository =
        FeedbackRepository(
            feedbackServices = scope.get(),
            preferences = scope.get(),
        )
}
