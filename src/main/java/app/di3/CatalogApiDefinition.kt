/*
 * Builds CatalogApi as a plain AccessRepository with no injected dependencies, so its scope and
 * parameters go unused.
 */
package app.di3

import app.access.AccessRepository
import app.access.CatalogApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogApiDefinition : Lambda<CatalogApi>(2), Function2<Scope, ParametersHolder, CatalogApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AccessRepository = AccessRepository()
}
