/*
 * Closes the edit screen by popping the navigation back stack. It is used as the confirm callback
 * of the share warning dialog.
 */
package app.compliance.shareholders

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class NavigateBackAction (
        private val fragment: ShareholderEditFragment,
        ) : (String) -> Unit {
        override fun invoke(value: String) {
            // The String argument is ignored, and each call pops one back-stack entry.
            fragment.findNavController().popBackStack()
        }
    }
