/*
 * Keeps the password input in view after layout changes by smoothly scrolling to an anchor view,
 * but only while that input holds focus.
 */
package login

import android.view.View
import app.binding.LoginPasswordBinding
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

internal class ScrollToFocusedListener(
  private val binding: LoginPasswordBinding,
  private val fragment: LoginPasswordFragment
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    val view = fragment.requireActivity().currentFocus
    // The check uses the activity's focused view rather than v, so any layout change triggers it.
    // Nothing scrolls when another view or no view has focus.
    if (view?.id == binding.inputField.id)
      // Scrolls vertically to the anchor's top offset within its parent, and x stays 0.
      binding.scrollView.smoothScrollTo(0, binding.scrollAnchor.top)
  }
}
