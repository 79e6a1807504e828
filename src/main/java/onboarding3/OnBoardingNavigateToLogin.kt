/*
 * Observer-style function that, on receiving a LiveDataEvent, navigates the
 * AppOnBoardingFragment's NavController to login with isSessionEnd false and no custom dialog.
 */
package onboarding3

import androidx.navigation.NavController
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.authentication.onboarding.AppOnBoardingFragment
import androidx.navigation.fragment.findNavController

class OnBoardingNavigateToLogin(
    private val fragment: AppOnBoardingFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-LiveDataEvent value makes this cast throw before any navigation happens.
        val liveDataEvent = value as LiveDataEvent<*>
        val navController: NavController = fragment.findNavController()
        navController.navigate(
            OnBoardingFragmentDirections
                .goToLoginAction(isSessionEnd = false, customDialog = CustomDialogData.NONE)
        )
    }
}
