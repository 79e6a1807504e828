/*
 * Navigates to the edit profile screen when an event carries any non-null content. It passes along
 * the isFormCompleted flag from this screen's own arguments. The content value itself is not read
 * beyond the null check.
 */
package compliance.ui

import app.navigation.navController
import app.navigation.navigateTo
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment

class EditProfileNavigator(private val fragment: ComplianceDataRootFragment) :
    (LiveDataEvent<*>) -> Unit {
    override fun invoke(editProfileState: LiveDataEvent<*>) {
        when (editProfileState.getContent()) {
            // Do nothing
            null -> {}
            else -> {
                fragment.navController().navigateTo(
                    ComplianceDataRootFragmentDirections.goToEditProfile(
                        fragment.getArgs().isFormCompleted
                    )
                )
            }
        }
    }
}
