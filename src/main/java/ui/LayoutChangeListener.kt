package ui

import android.view.View
import app.binding.LoginBinding
import app.binding.RecoverPasswordBinding
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment

import androidx.camera.view.PreviewView

// kind 0 targets a PreviewView, 1 a LoginFragment, anything else a RecoverPasswordFragment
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
        when (kind) {
            0 -> {
                val v = (target as PreviewView)
                val newWidth = right - left
                val newHeight = bottom - top
                val previousWidth = oldRight - oldLeft
                val previousHeight = oldBottom - oldTop
                // Redraws only when the laid-out size actually changed, so pure moves of the view
                // do not trigger a redraw.
                if (newWidth != previousWidth || newHeight != previousHeight) {
                    v.redrawPreview()
                    v.display
                    v.viewPort
                }
            }

            1 -> {
                val f = (target as LoginFragment)
                val focus = f.requireActivity().currentFocus
                val focusId = focus?.id
                // When the bottom input holds focus, scroll so the bottom view's lower edge is
                // visible; a null focus never matches.
                if (focusId == (f.binding as LoginBinding).bottomInput.id) {
                    (f.binding as LoginBinding).scrollView.smoothScrollTo(
                        0,
                        (f.binding as LoginBinding).bottomView.bottom
                    )
                } else if (focusId != null && focusId == (f.binding as LoginBinding).middleInput.id) {
                    (f.binding as LoginBinding).scrollView.arrowScroll(View.FOCUS_DOWN)
                }
            }

            else -> {
                val f = (target as RecoverPasswordFragment)
                val focus = f.requireActivity().currentFocus
                // Only the bottom input triggers scrolling here; any other focus, or none, leaves
                // the scroll position unchanged.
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
