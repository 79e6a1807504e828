/*
 * Wraps one suspend call that fetches the profile through the view model's authentication
 * repository.
 */
package app.dashboard.flow

import com.melvalor.home.di.dashboard.DashboardViewModel

class LoadEstablishmentsJob(private val model: DashboardViewModel) {
    suspend fun run() {
        this.model.authenticationRepository.fetchProfile()
    }

}
