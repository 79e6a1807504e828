package app.di

import org.koin.core.scope.Scope
import compliance.DocumentUploadViewModel
import analytics.AnalyticsTracker
import app.data.remote.ComplianceRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the upload view model from the tracker and the compliance repository. Parameters are
 * ignored, so construction depends only on the scope.
 */
object NotificationViewModelInitializer : Function2<Scope, ParametersHolder, DocumentUploadViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentUploadViewModel {
        return DocumentUploadViewModel(
            scope.get(AnalyticsTracker::class),
            scope.get(ComplianceRepository::class)
        )
    }
}
