package login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

/**
 * Navigation directions to the login screens.
 *
 * Sub-directions:
 *  - [GoToLoginFragment]         – go to Login
 *  - [GoToLoginPasswordFragment] – go to LoginPassword (mail required)
 */
class LoginDirections {

    /** Action: go to Login */
    data class GoToLoginFragment(
        val isSessionEnd: Boolean = false,
        /** Optional deep link passed on to the Login screen. */
        val deepLink: DeepLinkNavigation? = null,
        /** Custom dialog to show on the Login screen. */
        val customDialog: CustomDialogData = CustomDialogData.NONE,
    ) : NavDirections {
        override val actionId: Int get() = R.id.go_to_loginFragment

        /**
         * The cast warnings are suppressed because the casts only run after a runtime type check.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // isSessionEnd is always written, so the receiving screen gets false when the default
            // is kept.
            result.putBoolean("isSessionEnd", this.isSessionEnd)
            // The deep link is stored as Parcelable if its type implements it, otherwise as
            // Serializable; if it is neither, the key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                result.putParcelable("deepLink", this.deepLink as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                result.putSerializable("deepLink", this.deepLink as Serializable?)
            }
            // customDialog is non-null and defaults to NONE, so it is cast to a non-nullable type,
            // unlike deepLink.
            if (Parcelable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
                result.putParcelable("customDialog", this.customDialog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
                result.putSerializable("customDialog", this.customDialog as Serializable)
            }
            return result
        }
    }

    /** Action: go to LoginPassword */
    data class GoToLoginPasswordFragment(
        /** The email address associated with the account */
        val mail: String,
        val isSessionEnd: Boolean = false,
        /** Optional deep link passed on to the LoginPassword screen. */
        val deepLink: DeepLinkNavigation? = null,
    ) : NavDirections {
        override val actionId: Int get() = R.id.go_to_loginPasswordFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // mail has no default and is always written. The deep link goes through the same
            // Parcelable-then-Serializable check as in GoToLoginFragment.
            result.putString("mail", this.mail)
            result.putBoolean("isSessionEnd", this.isSessionEnd)
            if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                result.putParcelable("deepLink", this.deepLink as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                result.putSerializable("deepLink", this.deepLink as Serializable?)
            }
            return result
        }
    }

    companion object
}
