/*
 * Creates a SyncSourceImpl with no arguments and resolves nothing from the scope.
 */
package app.di2

import app.query.SyncSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val SyncSourceDefinition: Scope.(ParametersHolder) -> SyncSourceImpl = {
    SyncSourceImpl()
}
