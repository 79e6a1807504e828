/*
 * Shows the fragment's loading view while the flag is true and hides it otherwise.
 */
package features.newuser.click

import android.view.View
import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment

class LoadingVisibilityObserver(private val fragment: NewClientFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.binding.loadingView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            fragment.binding.loadingView.visibility = View.GONE
        }
    }
}
