/*
 * Acts on the continue button according to the clientStatus field that ClientStatusObserver keeps
 * updated.
 */
package features.newuser.click

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment
import androidx.navigation.fragment.NavHostFragment

class OnContinueClicked(private val fragment: NewClientFragment) : () -> Unit {
    override fun invoke() {
        // Existing clients go on to the registration screen, others to the web sign-up.
        if (fragment.clientStatus == ClientStatus.ALREADY_CLIENT) {
            val controller = NavHostFragment.findNavController(fragment)
            // ActionOnlyNavDirections carries only the action id, with no arguments.
            controller.navigate(ActionOnlyNavDirections(R.id.go_to_newUserFragment))
        } else {
            // NONE and NOT_CLIENT both land here, as does any status other than ALREADY_CLIENT.
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://merchant-signup.example/adhesioncomercio/#/inicio?utm_source=app_derivacion&utm_medium=android&utm_campaign=derivacion_onboarding_registro")
                },
            )
            // After the external page is launched, a back press is triggered on the host activity,
            // so this screen is left behind.
            fragment.requireActivity().onBackPressed()
        }
    }
}
