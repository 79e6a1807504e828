package compliance2

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class PickerLaunchHandler(
    private val fragment: HumanProfileEditFragment
) : () -> Unit {
    /**
     * Takes no input and saves the profile exactly as the picker click handler does.
     */
    override fun invoke() {
        fragment.viewModel.saveProfile(b_2.e0(fragment.requireContext()))
    }
}
