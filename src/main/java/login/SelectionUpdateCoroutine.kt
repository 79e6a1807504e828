/*
 * A one-argument callback bound to the password fragment; invoking it starts a dial intent.
 */
package login

import android.content.Intent
import android.net.Uri
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/**
 * The blocked-account dialog's action on the password screen: opens the dialer with the support
 * phone number.
 */
class SelectionUpdateCoroutine(
    private val fragment: LoginPasswordFragment
) : (String?) -> Unit {

    /**
     * The text argument is never read; the number always comes from a string resource placed after
     * the tel: scheme.
     */
    override fun invoke(text: String?) {
        fragment.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.login_dialog_blocked_link_phone)))
        )
    }
}
