/*
 * When biometrics are enabled, reads the failed-attempt count for the current access token and
 * passes that count plus one, with the same token, to markNotificationRead; otherwise nothing
 * happens.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DashboardLoadAction(private val viewModel: DashboardViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // Each async block is awaited at once, so the calls run in sequence.
        val isEnabled = scope.async {
            viewModel.qualificationRepository.isBiometricEnabled()
        }.await()

        if (isEnabled == true) {
            val userId = viewModel.authenticationRepository.getAccessToken().orEmpty()
            val count = scope.async {
                viewModel.dashboardRepository.countFailedAttempts(userId)
            }.await()

            viewModel.dashboardRepository.markNotificationRead(
                count.plus(1),
                userId
            )
        }
    }
}
