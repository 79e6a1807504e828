/*
 * Passes any section data object unchanged to the view model's updateSectionData when invoked.
 */
package compliance2

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class ProfileDataUpdateRef(
    private val __receiver: HumanProfileEditFragment
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        __receiver.viewModel.updateSectionData(data)
    }
}
