/*
 * Builds FileApi as a new FileApiClient with no injected dependencies, so its scope and parameters
 * go unused.
 */
package app.di3

import app.access.FileApi
import app.access.FileApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FileApiDefinition : Lambda<FileApi>(2), Function2<Scope, ParametersHolder, FileApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): FileApiClient = FileApiClient()
}
