/*
 * Exposes DocumentApi as a DownloadFileRepository that reads from the ReportService binding.
 */
package app.di3

import api.DocumentApi
import app.api.dashboard.ReportService
import app.repository.DownloadFileRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DocumentApiDefinition : Lambda<DocumentApi>(2), Function2<Scope, ParametersHolder, DocumentApi> {
    /**
     * Resolving this builds ReportService and, through it, FileApi if they are absent.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DocumentApi = DownloadFileRepository(
        downloadFileDataSource = scope.get<ReportService>()
    )
}
