/*
 * Observer that shows remote-config dialog data as a ChooserDialog in the LoginFragment's child
 * fragment manager; null data shows nothing.
 */
package login

import app.dialog.ChooserDialog
import app.dialog.DialogInfo
import com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class EmergencyMessageObserver(
    private val receiver: LoginFragment
) : (DialogLoginRemoteConfigData?) -> Unit {

    override fun invoke(p1: DialogLoginRemoteConfigData?) {
        p1?.let {
            // The dialog is not cancelable, and its title, body and right button label come from
            // the config data.
            val info = DialogInfo.Builder()
                .setCancelable(false)
                .setBodySize(64f)
                .setTitle(p1.title)
                .setBody(p1.description)
                .setBtnRight(p1.titleAction)
                .build()
            ChooserDialog.newInstance(info).showDialog(receiver.childFragmentManager)
        }
    }


}
