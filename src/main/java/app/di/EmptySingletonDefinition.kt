/*
 * Creates a new ProfileRepository on each invocation, using neither the scope nor the passed
 * parameters.
 */
package app.di

import org.koin.core.scope.Scope
import collaborator.detail.ProfileRepository
import org.koin.core.parameter.ParametersHolder

object EmptySingletonDefinition : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ProfileRepository()
}
