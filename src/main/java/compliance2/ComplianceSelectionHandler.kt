/*
 * Applies a picker selection, given as a field id plus an optional indexed item, to the view
 * model's compliance profile. The field id picks which profile section changes and which value is
 * copied in. The result pairs the affected section with a new profile, which is stored on the view
 * model and then pushed to the pager adapter so the page shows it.
 */
package compliance2

import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class ComplianceSelectionHandler(
    private val fragment: HumanProfileEditFragment
) : (Pair<Int, ItemDataSearchIndex?>) -> Unit {
    override fun invoke(selection: Pair<Int, ItemDataSearchIndex?>) {
        fragment.viewModel.let { vm ->
            val itemIdString = selection.second?.id.toString()
            // The section data is pushed to the view model before the updated profile is read back
            val (layoutResourceId, updatedProfile) = when (selection.first) {
                R.id.tiPepCategory -> vm.complianceProfile.personInfo.copy(
                    categoryPep = itemIdString.toInt()
                ).also { vm.updateSectionData(it) }.let { data ->
                    ComplianceViewModel.Section.PERSON to
                            vm.complianceProfile.copy(personInfo = data)
                }

                R.id.tiNationality -> vm.complianceProfile.personInfo.copy(
                    nationality = itemIdString.toInt()
                ).also { vm.updateSectionData(it) }.let { data ->
                    ComplianceViewModel.Section.PERSON to
                            vm.complianceProfile.copy(personInfo = data)
                }

                R.id.tiDepartment -> vm.complianceProfile.addressInfo.copy(
                    department = itemIdString.toInt()
                ).also { vm.updateSectionData(it) }.let { data ->
                    ComplianceViewModel.Section.ADDRESS to
                            vm.complianceProfile.copy(addressInfo = data)
                }

                // Unlike the other branches, locality is not sent through updateSectionData; it
                // only changes the profile copy stored below.
                R.id.tiLocality -> ComplianceViewModel.Section.ADDRESS to
                        vm.complianceProfile.copy(
                            addressInfo = vm.complianceProfile.addressInfo.copy(
                                location = itemIdString
                            )
                        )

                // Choosing a province different from the stored one blanks the location, so with
                // stored "3" a pick of "5" clears it while picking "3" again keeps the current
                // location.
                R.id.tiProvince -> vm.complianceProfile.addressInfo.copy(
                    province = itemIdString,
                    location =
                    if (vm.complianceProfile.addressInfo.province != itemIdString)
                        ""
                    else
                        vm.complianceProfile.addressInfo.location
                ).also { vm.updateSectionData(it) }.let { data ->
                    ComplianceViewModel.Section.ADDRESS to
                            vm.complianceProfile.copy(addressInfo = data)
                }

                else -> ComplianceViewModel.Section.PERSON to
                        vm.complianceProfile
            }
            // The profile is replaced only after the section update, so the adapter below receives
            // the same object the view model now holds.
            vm.complianceProfile = updatedProfile
            fragment.pagerAdapter.setProfile(layoutResourceId, updatedProfile)
        }

    }
}
