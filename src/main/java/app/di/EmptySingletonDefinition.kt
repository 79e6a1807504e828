package app.di

import co.Scope
import collaborator.detail.ProfileRepository
import kotlin.jvm.functions.Function2
import zn.ParametersHolder

/**
 * Creates ProfileRepository with no dependencies; both scope and parameters are unused.
 */
object EmptySingletonDefinition : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = ProfileRepository()
}
