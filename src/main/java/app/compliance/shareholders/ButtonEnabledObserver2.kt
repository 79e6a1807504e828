/*
 * Sets the fragment's continue button enabled or disabled from a boolean event; when getContent
 * returns null, the button keeps its current state.
 */
package app.compliance.shareholders

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

internal class ButtonEnabledObserver2(private val fragment: ShareholderAddressFragment) :
    (LiveDataEvent<Boolean>) -> Unit {

    override fun invoke(event: LiveDataEvent<Boolean>) {
        event.getContent()?.let { isEnabled ->
            fragment.binding.btnContinue.isEnabled = isEnabled
        }
    }

}
