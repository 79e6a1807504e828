/*
 * Builds the navigation action from the compliance data screen to the edit profile screen.
 * goToEditProfile wraps the flag in a private NavDirections whose action id is go_to_editProfile
 * and whose new Bundle carries the flag under "isFormCompleted".
 */
package compliance.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class ComplianceDataRootFragmentDirections private constructor() {
    private data class GoToEditProfile(val isFormCompleted: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.go_to_editProfile

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isFormCompleted", this.isFormCompleted)
            return result
        }
    }

    companion object {
        fun goToEditProfile(isFormCompleted: Boolean = false): NavDirections = GoToEditProfile(isFormCompleted)
    }
}
