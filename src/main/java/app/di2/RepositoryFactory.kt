/*
 * Koin definition that builds a RemoteFetcher as the CatalogSource, ignoring the scope and
 * parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.query.CatalogSource
import app.query.RemoteFetcher

val RepositoryFactory: (Scope, ParametersHolder) -> CatalogSource = { _, _ ->
    RemoteFetcher()
}
