/*
 * Runs a per-screen reaction to focus changes, chosen by the integer `type`, with `target` cast to
 * the fragment or view holder that branch expects.
 */
package app.changepassword

import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.CollaboratorStepOneBinding
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment
import app.login.ui.InputViewHolder
import app.login.ui.RegisterViewHolder
import ui.binding.ChangePasswordBinding
import com.melvalor.core_app.extensions.validateEmail

// `type` selects the screen this listener was registered for.
class ViewFocusListener(
    val target: Any,
    val type: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as ChangePasswordFragment
                if (hasFocus) {
                    val binding = fragment.binding as ChangePasswordBinding
                    // The container's top is read when focus arrives, and the scroll runs 300 ms
                    // later through FragmentPostRunnable. A layout change in between therefore
                    // does not change the target offset. The handler keeps the fragment referenced
                    // until the callback fires.
                    val top = binding.passwordContainer.top
                    Handler(Looper.getMainLooper()).postDelayed(
                        FragmentPostRunnable(fragment, top),
                        300
                    )
                }
            }
            1 -> {
                val holder = target as InputViewHolder
                if (hasFocus) {
                    holder.binding.textInputLayout.error = null
                    holder.binding.recycler.arrowScroll(View.FOCUS_DOWN)
                }
            }
            2 -> {
                val holder = target as RegisterViewHolder
                if (!hasFocus) {
                    // The email is validated only when the field loses focus, using its text at
                    // that moment.
                    holder.binding.textInputLayoutMail.validateEmail(holder.binding.mailInput.text.toString())
                }
            }
            else -> {
                // Every type above 2 is treated as the first collaborator registration step.
                val fragment = target as CollaboratorRegistrationStepOneFragment
                if (hasFocus) {
                    val binding = fragment.binding as CollaboratorStepOneBinding
                    // Gaining focus smoothly scrolls to the footer's bottom coordinate.
                    binding.scrollView.smoothScrollTo(0, binding.footer.bottom)
                }
            }
        }
    }
}
