/*
 * Date-picker callback that copies the view model's person info with the picked string as
 * constitutiveContractDate and passes the copy to updatePersonInfo.
 */
package compliance2

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

internal class ContractDateUpdater(private val fragment: HumanProfileEditFragment) : (String) -> Unit {
    override fun invoke(date: String) {
        with(fragment){
            updatePersonInfo(viewModel.complianceProfile.personInfo.copy(constitutiveContractDate = date))
        }
    }
}
