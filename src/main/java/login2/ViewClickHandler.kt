package login2

import android.view.View
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordEmailConfirmationFragment

/**
 * Handles view clicks by delegating to the fragment
 */
class ViewClickHandler(
    private val fragment: RecoverPasswordEmailConfirmationFragment,
) : (View) -> Unit {
    /**
     * Any click on the bound view only dismisses the snackbar shown by the fragment.
     */
    override fun invoke(view: View) {
        fragment.dismissSnackbar()
    }
}
