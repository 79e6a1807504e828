/*
 * Reacts to each catalogs event from the settings screen. It hides the loading indicator first,
 * then picks a view action from the event's content. For any content other than Success, Error or
 * Initial, it navigates to the data compliance screen with flags read from the view model's
 * complianceStates.
 */
package app.compliance.settings

import androidx.navigation.fragment.NavHostFragment
import app.navigation.navigateSafe
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.compliance.isCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isStateDocumentCompleted
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment
import ui.base.ServiceResult

// Observer bound to InformationSettingsFragment.catalogsObserver.
class CatalogsObserverReference(
    private val fragment: InformationSettingsFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast throws ClassCastException for any value that is not a LiveDataEvent.
        val event = value as LiveDataEvent<*>
        fragment.hideLoading()
        val content = event.content
        // Null content leaves the screen with the loading indicator hidden and nothing else shown.
        if (content != null) {
            if (content == ServiceResult.Success) {
                fragment.showNoConnection(ComplianceStateViewModelAction(fragment))
            } else if (content is ServiceResult.Error) {
                fragment.showError("CATALOGS")
            } else if (content == ServiceResult.Initial) {
                fragment.showLoading(fragment.parentFragmentManager)
            } else {
                val controller = NavHostFragment.findNavController(fragment)
                // complianceStates is lateinit, so it must already be assigned when this branch
                // runs, or the read throws.
                val isDocumentationCompleted = fragment.viewModel.complianceStates.isStateDocumentCompleted()
                val isFormCompleted = fragment.viewModel.complianceStates.isCompleted()
                val complianceType = fragment.viewModel.complianceStates.personalityType.type
                controller.navigateSafe(
                    ComplianceSettingsDirections.goToDataComplianceActivity(
                        complianceType,
                        isDocumentationCompleted,
                        isFormCompleted
                    )
                )
            }
        }
    }
}
