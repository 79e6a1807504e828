/*
 * Mirrors the already-client observer for the other answer: on true it checks the not-client
 * radio, unchecks the other, shows the new-client message and enables continue.
 */
package features.newuser.click

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment

class NotClientSelectedObserver(private val fragment: NewClientFragment) :
    (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (value) {
            fragment.binding.notClientRadio.isChecked = true
            fragment.binding.alreadyClientRadio.isChecked = false
            fragment.binding.messageText.setText(R.string.new_client_msesage)
            fragment.binding.btnContinue.isEnabled = true
        }
    }
}
