package app.di2

import app.auth.CommercesRepositoryImpl
import app.domain.repository.CommerceRepository
import network.CommerceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves CommerceService from the scope, so a CommerceService binding must exist when this runs.
 */
val WrappedServiceFactory: (Scope, ParametersHolder) -> CommerceRepository = { scope, _ ->
    CommercesRepositoryImpl(scope.get<CommerceService>())
}
