/*
 * Koin definition that builds a new RecordSourceImpl, ignoring the scope and any parameters
 * passed.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.query.RecordSource
import app.query.RecordSourceImpl

val SimpleServiceFactory: (Scope, ParametersHolder) -> RecordSource = { _, _ ->
    RecordSourceImpl()
}
