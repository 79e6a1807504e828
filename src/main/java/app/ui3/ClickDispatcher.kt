/*
 * Single click listener whose behaviour is chosen by an integer action id, with the stored target
 * cast to the screen type that id expects. The caller must pass a matching pair, as in
 * ClickDispatcher(this, 0) from the collaborators info dialog. A target of another type throws
 * ClassCastException only when the click happens. The ids cover toggling password masking,
 * stopping the onboarding timer, going back, logging analytics before navigating, and dismissing a
 * dialog.
 */
package app.ui3

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import app.binding.LoginBinding
import app.binding.UpdatePasswordBinding
import analytics.events.SettingsEvents
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment
import com.dorvelor.mobile.comercios.features.authentication.onboarding.AppOnBoardingFragment
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.FragmentCamera
import androidx.navigation.fragment.findNavController

/**
 * target is held as Any and checked only by the casts in onClick, so its real type must agree with
 * actionId.
 */
class ClickDispatcher(private val target: Any, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Any id outside 0 to 6 falls into else and is treated as the camera screen.
        when (actionId) {
            1 -> {
                val fragment = target as LoginFragment
                val tilPassword = (fragment.binding as LoginBinding).tilPassword
                val inputLoginPass = (fragment.binding as LoginBinding).inputLoginPass
                tilPassword.editText?.let { editText ->
                    val selectionEnd = editText.selectionEnd
                    // true when the password is currently shown and must be hidden
                    val hidePassword = editText.transformationMethod !is PasswordTransformationMethod
                    // Example: masked text carries a PasswordTransformationMethod, so hidePassword
                    // is false and null is set, which reveals the text. A second click finds no
                    // such method and masks it again.
                    inputLoginPass.transformationMethod =
                        if (hidePassword) PasswordTransformationMethod.getInstance() else null
                    // selectionEnd is -1 when the field has no selection, so the cursor is only
                    // put back at the position read before the transformation changed.
                    if (selectionEnd >= 0) {
                        inputLoginPass.setSelection(selectionEnd)
                    }
                }
            }
            2 -> {
                val fragment = target as UpdatePasswordFragment
                val tilFirstPassword = (fragment.binding as UpdatePasswordBinding).tilFirstPassword
                val inputRegisterPassword = (fragment.binding as UpdatePasswordBinding).inputRegisterPassword
                tilFirstPassword.editText?.let { editText ->
                    val selectionEnd = editText.selectionEnd
                    // true when the password is currently shown and must be hidden
                    val hidePassword = editText.transformationMethod !is PasswordTransformationMethod
                    inputRegisterPassword.transformationMethod =
                        if (hidePassword) PasswordTransformationMethod.getInstance() else null
                    if (selectionEnd >= 0) {
                        inputRegisterPassword.setSelection(selectionEnd)
                    }
                    // Records the new state in the view model: true after revealing, false after
                    // masking.
                    fragment.viewModel.showPassword = !hidePassword
                }
            }
            3 -> {
                val viewModel = (target as AppOnBoardingFragment).viewModel
                // The timer is stopped before the dialog event is posted. postValue delivers the
                // event to observers later on the main thread.
                viewModel.timer.stop()
                viewModel.dialogs.postValue(LiveDataEvent(Unit))
            }
            4 -> (target as CollaboratorDetailFragment).findNavController().navigateUp()
            5 -> (target as ManagementsActivity).onBackPressed()
            6 -> {
                val fragment = target as SettingsFragment
                // The analytics event is logged before navigating, with null as the second
                // argument.
                fragment.viewModel.logGoogleAnalytics(
                    SettingsEvents.settingsEvent(SettingsEvents.SettingsOption.SETTINGS_MULTI_CUIT).build(),
                    null
                )
                // The bundle asks the destination to always show its dialog and marks settings as
                // the origin screen.
                fragment.findNavController().navigate(
                    R.id.go_to_multi_cuit,
                    bundleOf(
                        "alwaysShowDialog" to true,
                        "originScreen" to RenlaRelViewModel.OriginRenlaRel.SETTINGS
                    )
                )
            }
            // Id 0 is the one DialogInformationCollaborators passes for its close button.
            0 -> (target as DialogInformationCollaborators).dismiss()
            else -> (target as FragmentCamera).getNavController.navigateUp()
        }
    }
}
