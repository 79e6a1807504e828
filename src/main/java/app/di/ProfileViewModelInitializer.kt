package app.di

import co.g_2
import compliance.DniCaptureViewModel
import data.UserRepository
import app.data.remote.ComplianceRepository
import zn.a_2

/**
 * Builds the capture view model from two repositories. The parameters argument is not read, so no
 * runtime values reach it.
 */
object ProfileViewModelInitializer : Function2<g_2, a_2, DniCaptureViewModel> {
    override fun invoke(scope: g_2, parameters: a_2): DniCaptureViewModel {
        return DniCaptureViewModel(
            scope.a(null, ComplianceRepository::class, null),
            scope.a(null, UserRepository::class, null)
        )
    }
}
