/*
 * A function object, so the update action fits where (String?) -> Unit is expected; the value is
 * ignored.
 */
package login

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** The update dialog's action: opens the app's page in the store so that the user can update. */
class DialogDismissListener(private val fragment: Fragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        val context = fragment.requireContext()
        // The market: URI needs an installed app that handles it, or startActivity throws
        // ActivityNotFoundException.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
    }
}
