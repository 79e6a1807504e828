/*
 * Builds ReportService as a ServiceResultAdapter around the FileApi client.
 */
package app.di3

import app.access.FileApi
import app.api.dashboard.ReportService
import app.balance.repository.ServiceResultAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportServiceDefinition : Lambda<ReportService>(2), Function2<Scope, ParametersHolder, ReportService> {
    /**
     * Resolving this builds FileApi first if it is absent; parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ServiceResultAdapter(
        service = scope.get<FileApi>()
    )
}
