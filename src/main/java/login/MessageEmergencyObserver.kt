/*
 * Shows a one-button informational dialog built from remote-config login data, and ignores a null
 * config. The title, description and action text are copied into a DialogInfo, which opens as a
 * ChooserDialog on the fragment's child fragment manager.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import app.dialog.ChooserDialog
import app.dialog.DialogInfo

class MessageEmergencyObserver(private val receiver: LoginPasswordFragment) : kotlin.jvm.functions.Function1<com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData?, kotlin.Unit> {
    override fun invoke(config: com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData?) {
        config?.let {
            val dialogInfo = DialogInfo.Builder().apply {
                // isChooser is false, so the dialog is built as non-chooser with only a right
                // button label.
                isChooser = false
                bodySize = 64
                body = config.description
                title = config.title
                btnRight = config.titleAction
            }.build()
            val dialog = ChooserDialog.newInstance(dialogInfo)
            val fragmentManager = receiver.childFragmentManager
            dialog.showDialog(fragmentManager)
        }
    }
}
