/*
 * A sealed set of login destinations. Unlike the action classes beside it, it does not implement
 * ServiceResult.
 */
package app.state

import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation

sealed class LoginNavigation {
    object Unauthenticated : LoginNavigation()

    /**
     * The deep link and dialog default to null, so a plain first login carries neither.
     */
    data class FirstLogin(
        val isLogoutUser: Boolean,
        val deepLinkNavigation: DeepLinkNavigation? = null,
        val customDialog: CustomDialogData? = null
    ) : LoginNavigation()

    /**
     * Only user is required; isCloseSession defaults to false.
     */
    data class SecondLogin(
        val user: String,
        val isCloseSession: Boolean = false,
        val deepLinkNavigation: DeepLinkNavigation? = null
    ) : LoginNavigation()
}
