/*
 * Supplies Koin with a FeedbackRepositoryImpl whose one dependency comes from the scope.
 */
package app.di2

import app.repository2.FeedbackRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.FeedbackRepositoryImpl], registered as a
 * `single` definition.
 */
object FeedbackRepositoryImplFactory : (Scope, ParametersHolder) -> FeedbackRepositoryImpl {
    /**
     * Parameters are ignored; dataSource is resolved by type from the scope when this is invoked.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackRepositoryImpl =
        FeedbackRepositoryImpl(
            dataSource = scope.get(),
        )
}
