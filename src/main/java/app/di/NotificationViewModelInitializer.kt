package app.di

import co.g_2
import compliance.DocumentUploadViewModel
import data.UserRepository
import app.data.remote.ComplianceRepository
import zn.a_2

/**
 * Builds the upload view model from the compliance and user repositories. Parameters are ignored,
 * so construction depends only on the scope.
 */
object NotificationViewModelInitializer : Function2<g_2, a_2, DocumentUploadViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): DocumentUploadViewModel {
        return DocumentUploadViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, UserRepository::class, null)
        )
    }
}
