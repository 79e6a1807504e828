/*
 * Navigates the fragment one step up its navigation stack when invoked; the string argument is
 * ignored.
 */
package compliance2

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class NavigateUpHandler(
    private val fragment: HumanProfileEditFragment
) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.findNavController().navigateUp()
    }
}
