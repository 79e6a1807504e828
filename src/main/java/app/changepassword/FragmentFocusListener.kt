/*
 * Reacts to focus changes on input views for one of several screens or list view holders. It picks
 * the behaviour by the integer `type` and casts `target` to the class that branch expects, so a
 * mismatch throws ClassCastException. Password screens check that both password fields match
 * whenever a field gains focus. List screens hide the keyboard when a field loses focus. The
 * register holder switches its option views and error text.
 */
package app.changepassword

import android.view.View
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import app.login.ui.InputViewHolder
import app.login.ui.RegisterViewHolder
import app.ui2.hideKeyboardFromContext

// `type` selects the screen this listener was registered for.
class FragmentFocusListener(
    val target: Any,
    val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as ChangePasswordFragment
                // The match check runs only on gaining focus and reads both fields' text at that
                // moment.
                if (hasFocus) {
                    val binding = fragment.binding
                    fragment.viewModel.validatePasswordsMatch(
                        binding.passwordInput.text.toString(),
                        binding.repeatedPasswordInput.text.toString()
                    )
                }
            }
            1 -> {
                val fragment = target as ListEstablishmentsFragment
                if (!hasFocus) {
                    // `v!!` throws NullPointerException if the callback arrives with a null view.
                    // The keyboard is hidden using the fragment's context.
                    v!!.hideKeyboardFromContext(fragment.requireContext())
                }
            }
            2 -> {
                val fragment = target as ZenroVioEstablishmentsFragment
                if (!hasFocus) {
                    v!!.hideKeyboardFromContext(fragment.requireContext())
                }
            }
            3 -> {
                val fragment = target as UpdatePasswordFragment
                if (hasFocus) {
                    val binding = fragment.binding
                    fragment.viewModel.checkPasswordMatch(
                        binding.inputRegisterPassword.text.toString(),
                        binding.inputConfirmPassword.text.toString()
                    )
                }
            }
            4 -> {
                val holder = target as InputViewHolder
                if (hasFocus) {
                    // Clearing the error on focus removes the old message before the user retypes.
                    // The recycler is then asked to arrow-scroll downward.
                    holder.binding.textInputLayout.error = null
                    holder.binding.recycler.arrowScroll(View.FOCUS_DOWN)
                }
            }
            5 -> {
                val holder = target as RegisterViewHolder
                val binding = holder.binding
                if (hasFocus) {
                    // Scrolls to a third of the content container's height. For example, a height
                    // of 900 gives y 300, and integer division drops any remainder.
                    binding.scrollView.smoothScrollTo(0, binding.contentContainer.height / 3)
                    // While the field is focused, all four options are enabled and the error is
                    // set to an empty string.
                    binding.firstOption.isEnabled = true
                    binding.secondOption.isEnabled = true
                    binding.thirdOption.isEnabled = true
                    binding.fourthOption.isEnabled = true
                    binding.passwordLayout.error = ""
                } else {
                    // On losing focus, each option stays enabled only if it is selected, so
                    // unselected options become disabled.
                    binding.firstOption.isEnabled = binding.firstOption.isSelected
                    binding.secondOption.isEnabled = binding.secondOption.isSelected
                    binding.thirdOption.isEnabled = binding.thirdOption.isSelected
                    binding.fourthOption.isEnabled = binding.fourthOption.isSelected
                    // When none of the four options is selected, the invalid-password string is
                    // shown as the field error.
                    if (!binding.firstOption.isEnabled && !binding.secondOption.isEnabled &&
                        !binding.fourthOption.isEnabled && !binding.thirdOption.isEnabled
                    ) {
                        binding.passwordLayout.error =
                            holder.context.getString(R.string.update_email_invalid_password)
                    }
                }
            }
            else -> {
                // Every type other than 0 to 5 is treated as the collaborators list screen.
                val fragment = target as CollaboratorsListFragment
                if (!hasFocus) {
                    v!!.hideKeyboardFromContext(fragment.requireContext())
                }
            }
        }
    }
}
