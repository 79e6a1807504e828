package app.di2

import app.domain.repository2.TokenStore
import app.repository2.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The argument is resolved by type with null qualifier and parameters, so one binding of its type
 * must exist.
 */
internal val UserRepositoryDefinition: Scope.(ParametersHolder) -> UserRepositoryImpl = {
    UserRepositoryImpl(
        userDataSource = get<TokenStore>()
    )
}
