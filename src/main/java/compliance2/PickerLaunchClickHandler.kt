package compliance2

import android.view.View
import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class PickerLaunchClickHandler(
    private val fragment: HumanProfileEditFragment
) : (View) -> Unit {
    /**
     * The clicked view is ignored; every click saves the profile using the fragment's context.
     */
    override fun invoke(view: View) {
        fragment.viewModel.saveProfile(b_2.e0(fragment.requireContext()))
    }
}
