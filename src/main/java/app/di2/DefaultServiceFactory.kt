/*
 * Koin definition that builds a new SummarySourceImpl, ignoring the scope and any parameters
 * passed.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.query.SummarySource
import app.query.SummarySourceImpl

val DefaultServiceFactory: (Scope, ParametersHolder) -> SummarySource = { _, _ ->
    SummarySourceImpl()
}
