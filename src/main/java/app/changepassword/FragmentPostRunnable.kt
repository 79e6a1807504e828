/*
 * Defers a scroll: when run, it posts a ScrollRunnable for the fragment and offset onto the
 * change-password scroll view's queue.
 */
package app.changepassword

import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import ui.binding.ChangePasswordBinding

class FragmentPostRunnable(
    val fragment: ChangePasswordFragment,
    val top: Int
) : Runnable {

    override fun run() {
        val binding = fragment.binding as ChangePasswordBinding
        binding.scrollView.post(ScrollRunnable(fragment, top))
    }
}
