/*
 * Builds the settings menu list for the current user role and posts it as a one-shot LiveData
 * event, along with the role icon, user id, access token and admin flag. First, three repository
 * checks run concurrently. Their results and the role are captured, and the list is then assembled
 * inside the feature-flag success callback.
 */
package settings.callbacks

import app.rolemenu.OperatorMenuConfig
import app.state.SettingsAction
import app.ui2.DateUtils2
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import settings.SettingsType
import settings.SettingsType.ItemSettingsType
import settings.SettingsType.ItemTextType
import settings.Visibility

internal class LoadSettingsLambda(private val viewModel: SettingViewModel) {
    suspend fun load(scope: CoroutineScope) {
        // The three checks start at once on the caller's scope, and each Deferred may yield null.
        val isSelvaLin: Deferred<Boolean?> = scope.async { viewModel.qualificationRepository.isOnboardingCompleted() }
        val report: Deferred<Boolean?> = scope.async { viewModel.qualificationRepository.hasPendingQualification() }
        val buttonPayment: Deferred<Boolean?> = scope.async { viewModel.establishmentsRepository.isEstablishmentsCached() }

        val calls = arrayOf(isSelvaLin, report, buttonPayment)
        // Waits for all three checks; a failure surfaces when its await below rethrows it.
        joinAll(*calls)

        // A null answer counts as false, so the item it gates stays hidden.
        val isSelvaLinResult = isSelvaLin.await() ?: false
        val reportResult = report.await() ?: false
        val buttonPaymentResult = buttonPayment.await() ?: false
        // Operators get only the paper input entry, followed by the close session and last login
        // entries that every role receives.
        val isOperator = viewModel.rolUser is OperatorMenuConfig
        val showUsers = viewModel.rolUser.showSettings()

        // The list and the event exist only inside this callback; nothing is posted from this
        // method unless loadFeatureFlags invokes it.
        viewModel.loadFeatureFlags(onSuccessConfig = { featureFlagSettings: SettingViewModel.FeatureFlagSettings ->
            val visibility = Visibility.Visible
            val image = if (viewModel.rolUser.showReports()) R.drawable.ic_operator else R.drawable.ic_admin
            val lista = mutableListOf<SettingsType>()
            if (isOperator) {
                lista.add(ItemSettingsType(R.string.settings_title_paper_input, visibility, R.drawable.ic_paper_input_settings))
            } else {
                // Payment history needs both the remote flag and cached establishments.
                if (featureFlagSettings.buttonPaymentEnable && buttonPaymentResult) {
                    lista.add(ItemSettingsType(R.string.settings_title_payment_history, visibility, R.drawable.ic_payment_button_history))
                }
                // Both QR entries depend only on the pending qualification check, with no feature
                // flag involved.
                if (reportResult) {
                    lista.add(ItemSettingsType(R.string.settings_title_qr_payment_history, visibility, R.drawable.ic_qr_payments_history_settings))
                    lista.add(ItemSettingsType(R.string.settings_title_qr_point_sales, visibility, R.drawable.ic_qr_sale_settings))
                }
                // Either flag alone adds a single management entry.
                if (featureFlagSettings.zenroVioEnable || featureFlagSettings.paperRequestEnable) {
                    lista.add(ItemSettingsType(R.string.settings_title_management, visibility, R.drawable.ic_managements_settings))
                }
                if (showUsers) {
                    lista.add(ItemSettingsType(R.string.settings_title_collaborators, visibility, R.drawable.ic_collaborators_icon))
                }
                // Entries are appended in display order. For example, a non-operator with only
                // reportResult true gets QR history, QR sales, close session and last login.
                if (featureFlagSettings.selvaLinEnable && isSelvaLinResult) {
                    lista.add(ItemSettingsType(R.string.settings_title_now_twelve_plan, visibility, R.drawable.ic_now_plan_settings))
                }
            }
            lista.add(ItemSettingsType(R.string.settings_close_session, visibility, R.drawable.ic_close_session))
            lista.add(ItemTextType(R.string.settings_last_login, DateUtils2.formatMillis(viewModel.authenticationRepository.getLastSyncTime(), "dd/MM/yyyy, HH:mm")))
            viewModel.mutableSettingsEvent.postValue(
                LiveDataEvent(
                    SettingsAction.Settings(
                        lista,
                        image,
                        viewModel.authenticationRepository.getUserId().orEmpty(),
                        viewModel.authenticationRepository.getAccessToken().orEmpty(),
                        isAdmin = !isOperator
                    )
                )
            )
        })
    }
}
