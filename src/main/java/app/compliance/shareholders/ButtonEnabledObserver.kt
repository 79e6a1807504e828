/*
 * Enables or disables the edit screen's main button from a Boolean carried in a LiveData event.
 */
package app.compliance.shareholders

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class ButtonEnabledObserver(private val fragment: ShareholderEditFragment) : (LiveDataEvent<*>) -> Unit {
    /**
     * Null content leaves the button unchanged. Non-null content is cast to Boolean and copied to
     * isEnabled.
     */
    override fun invoke(event: LiveDataEvent<*>) {
        (event.content as Boolean?)?.let { enabled ->
            with(fragment.binding) {
                button.isEnabled = enabled
            }
        }
    }
}
