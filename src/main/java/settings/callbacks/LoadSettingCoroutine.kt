/*
 * Loads the menu config into rolUser, then asks the establishments and qualification repositories
 * for their data, in that order.
 */
package settings.callbacks

import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel

internal suspend fun SettingViewModel.loadSettingCoroutine() {
    rolUser = rolUserFactory.getMenuConfig()
    establishmentsRepository.fetchLocalEstablishments()
    qualificationRepository.getFeatures()
}
