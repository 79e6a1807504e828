/*
 * Callback that shows an InfoDialogFragment from newInstance, tagged with the fragment's
 * biometricDialogTag; unlike the blocked-password action, it posts no dialog content first.
 */
package login

import app.dialog.InfoDialogFragment
import utils.showDialog
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class ShowPasswordInfoDialogAction(
    private val fragment: LoginPasswordFragment
) : () -> Unit {
    override fun invoke() {
        InfoDialogFragment.newInstance()
            .showDialog(
                fragment.parentFragmentManager,
                "dialogBaseFragment",
                fragment.biometricDialogTag
            )
    }
}
