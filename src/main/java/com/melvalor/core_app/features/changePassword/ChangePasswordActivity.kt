/*
 * Shows the change-password screen in a toolbar layout with a neutral status bar, and routes both
 * the toolbar's navigation button and the back action through one exit.
 */
package com.melvalor.core_app.features.changePassword

import android.os.Bundle
import app.ui2.setStatusBarColor
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import ui.binding.ToolbarLayoutBinding
import navigation.closeWithAnimation as finishWithTransition
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper

class ChangePasswordActivity : BaseActivity<ToolbarLayoutBinding>() {

    override fun createBinding(): ToolbarLayoutBinding {
        return ToolbarLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(window, R.color.neutral_bg)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Closes the screen with a slide-in-left, slide-out-right transition instead of the default
     * finish, so both exit paths animate the same way.
     */
    override fun onBackPressed() {
        finishWithTransition(CloseWrapper(animationFlow = AnimationFlow(R.anim.slide_in_left, R.anim.slide_out_right)))
    }
}
