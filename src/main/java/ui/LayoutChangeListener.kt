/*
 * Reacts to each layout change of the view it is attached to. It looks up the view that has focus
 * in the target fragment's activity and scrolls that fragment's scroll view so the focused form
 * area is brought into view.
 */
package ui

import android.view.View
import app.binding.LoginBinding
import app.binding.RecoverPasswordBinding
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment

// kind 1 targets a LoginFragment, anything else a RecoverPasswordFragment
class LayoutChangeListener(val target: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The casts throw ClassCastException when target does not match kind.
        when (kind) {
            1 -> {
                val f = (target as LoginFragment)
                val focus = f.requireActivity().currentFocus
                val focusId = focus?.id
                // With the password field focused, this scrolls smoothly to the register text's
                // bottom edge. With the user field focused, it moves one arrow step down. Any
                // other focus, or none, leaves the scroll position unchanged.
                if (focusId == (f.binding as LoginBinding).inputLoginPass.id) {
                    (f.binding as LoginBinding).scrollView.smoothScrollTo(
                        0,
                        (f.binding as LoginBinding).tvRegister.bottom
                    )
                } else if (focusId != null && focusId == (f.binding as LoginBinding).inputLoginUser.id) {
                    (f.binding as LoginBinding).scrollView.arrowScroll(View.FOCUS_DOWN)
                }
            }

            else -> {
                val f = (target as RecoverPasswordFragment)
                val focus = f.requireActivity().currentFocus
                // Only focus on bottomInput triggers a scroll, to the bottom edge of bottomView.
                if (focus != null && focus.id == (f.binding as RecoverPasswordBinding).bottomInput.id) {
                    (f.binding as RecoverPasswordBinding).scrollView.smoothScrollTo(
                        0,
                        (f.binding as RecoverPasswordBinding).bottomView.bottom
                    )
                }
            }
        }
    }
}
