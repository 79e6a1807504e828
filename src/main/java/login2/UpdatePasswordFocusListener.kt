/*
 * A global focus listener that smooth-scrolls the screen's scrolling root to the newly focused
 * view.
 */
package login2

import android.view.View
import android.view.ViewTreeObserver
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment

/** Scrolls the field that takes the focus into view, above the keyboard. */
class UpdatePasswordFocusListener(private val fragment: UpdatePasswordFragment) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // No view took the focus, so there is nothing to scroll to.
        newFocus ?: return
        fragment.updatePasswordBinding.root.smoothScrollTo(0, newFocus.top)
    }
}
