/*
 * Reacts to a Boolean selection flag by putting the new-client screen into its already-client
 * state: radio buttons, message text and the continue button.
 */
package features.newuser.click

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment

class AlreadyClientSelectedObserver(private val fragment: NewClientFragment) :
    (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // False is ignored, so the view keeps whatever state it already had.
        if (value) {
            fragment.binding.alreadyClientRadio.isChecked = true
            fragment.binding.notClientRadio.isChecked = false
            fragment.binding.messageText.setText(R.string.already_client_message)
            fragment.binding.btnContinue.isEnabled = true
        }
    }
}
