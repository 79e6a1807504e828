/*
 * Scrolls the fragment's scroll view to a fixed vertical offset, keeping the horizontal offset at
 * zero.
 */
package app.changepassword

import com.melvalor.core_app.features.changePassword.ChangePasswordFragment

class ScrollRunnable(
    private val fragment: ChangePasswordFragment,
    private val scrollY: Int
) : Runnable {
    override fun run() {
        fragment.binding.scrollView.scrollTo(0, scrollY)
    }
}
