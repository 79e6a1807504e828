/*
 * Routes focus changes from several screens through one listener. The integer given at
 * construction picks which branch runs, and that branch casts the stored target to the screen type
 * it expects and then adjusts that screen's views. Each instance therefore serves exactly one
 * screen, and pairing a target with the wrong number fails with a cast exception on the first
 * focus change.
 */
package app.searchindex

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.changepassword.FragmentPostRunnable
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment
import app.compliance.form.PersonInfoViewHolder2
import ui.binding.ChangePasswordBinding
import databinding.FragmentSearchIndexBinding
import app.ui2.setVisibleOrGone

class FocusChangeDispatcher(
    private val target: Any,
    private val caseId: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Any caseId outside 0 to 4 falls to the last branch, so it must come with a
        // RecoverPasswordFragment target.
        when(caseId) {
            0 -> (target as SearchIndexDialog).run {
                (mBinding as FragmentSearchIndexBinding).rvIndexList.setVisibleOrGone(!hasFocus)
            }

            1 -> (target as ChangePasswordFragment).run {
                if (hasFocus) {
                    val top = (binding as ChangePasswordBinding).anchorView.top
                    // The anchor's top offset is read now, when focus arrives, and handed to the
                    // runnable, which the main-thread handler runs 300 ms later; nothing is posted
                    // when focus is lost.
                    Handler(Looper.getMainLooper()).postDelayed(FragmentPostRunnable(this, top), 300L)
                }
            }

            2 -> (target as BeldaNoDevicesSheetFragment).run {
                (binding.inputLayout as TextInputLayout).apply {
                    if (hasFocus) {
                        // Gaining focus switches the outline colour and shows the clear-text end
                        // icon; losing focus sets the other colour and removes the icon.
                        boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.dodger_blue_light)
                        setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                    } else {
                        boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.filter_date)
                        setEndIconMode(TextInputLayout.END_ICON_NONE)
                    }
                }
            }

            3 -> (target as PersonInfoViewHolder2).run {
                // hasFocus is not checked here, so the scroll to the bottom edge of bottomView
                // happens on both gaining and losing focus.
                val y = binding.bottomView.run { bottom }
                binding.scrollView.smoothScrollTo(0, y)
            }

            4 -> (target as LoginFragment).run {
                binding.tilPassword.hint = if (hasFocus) getString(R.string.login_login_password_hint)
                else getString(R.string.login_login_password_label)
            }

            else -> (target as RecoverPasswordFragment).run {
                binding.tilEmail.hint = if (hasFocus) getString(R.string.login_login_with_email_hint_label)
                else getString(R.string.login_recover_password_hint_generic_email)
            }
        }
    }
}
