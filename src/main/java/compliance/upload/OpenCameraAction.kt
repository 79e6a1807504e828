/*
 * Opens the document camera from the registration proof upload screen through the fragment's
 * NavController. The camera configuration is titled with the given key and marked as a document.
 * The fragment's selectedPosition, read at call time, is passed along with it.
 */
package compliance.upload

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

class OpenCameraAction(
    private val fragment: ComplianceUploadRegistrationProofFragment,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        val navController: NavController = fragment.findNavController()

        val navigationTocamera = NavigationDirections.GoToFragmentCameraDocu(
            ConfigCameraModel(
                title = key,
                isDocument = true
            ), fragment.selectedPosition
        )
        navController.navigate(navigationTocamera)
    }
}
