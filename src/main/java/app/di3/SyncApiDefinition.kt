/*
 * Builds SyncApi as a new RemoteTransferSource with no injected dependencies, so its scope and
 * parameters go unused.
 */
package app.di3

import app.access.RemoteTransferSource
import app.access.SyncApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncApiDefinition : Lambda<SyncApi>(2), Function2<Scope, ParametersHolder, SyncApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): RemoteTransferSource = RemoteTransferSource()
}
