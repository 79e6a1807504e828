/*
 * The new-password screen's typed action to the splash, packed into a Bundle when followed.
 */
package login2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class UpdatePasswordFragmentDirections private constructor() {

    /** Back to the splash, which routes the session again, once the new password is set. */
    data class UpdateToSplashAction(
        val isLogoutApp: Boolean = false,
        val isCloseSection: Boolean = false,
        val deepLink: String? = null
    ) : NavDirections {
        /**
         * The id that navigateTo checks against the current destination before moving.
         */
        override val actionId: Int = R.id.updatePassword_to_splashFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read. deepLink is put even when null, so all
                // three keys are always present.
                val result = Bundle()
                result.putBoolean("isLogoutApp", this.isLogoutApp)
                result.putBoolean("isCloseSection", this.isCloseSection)
                result.putString("deepLink", this.deepLink)
                return result
            }
    }
}
