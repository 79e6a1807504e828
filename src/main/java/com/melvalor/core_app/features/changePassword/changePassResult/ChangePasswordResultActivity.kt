/*
 * Shows the outcome of a password change from navigation arguments and lets the user leave it.
 * onCreate styles the window, then calls setResultView, which fills the icon, title, description
 * and button text. A true result shows the success texts with the user string as description. A
 * false result or missing data both go to showErrorState. Every view access casts the shared
 * binding to ActivityChangePasswordResultBinding, the type databindingConfig inflates.
 */
package com.melvalor.core_app.features.changePassword.changePassResult

import android.os.Bundle

import androidx.navigation.navArgs
import androidx.navigation.y_2
import androidx.viewbinding.ViewBinding

import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R

import databinding.ActivityChangePasswordResultBinding
import navargs.ChangePasswordResultViewModel

/**
 * Change password result screen
 */
class ChangePasswordResultActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Read lazily from the Activity's intent extras on first access, so the extras must be present
     * when setResultView runs.
     */
    val viewModel: ChangePasswordResultViewModel by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        y_2.Q(this, window, R.color.neutral_bg, null)
        setResultView()
    }

    override val databindingConfig: ViewBinding
        get() = ActivityChangePasswordResultBinding.inflate(layoutInflater)

    /**
     * The button listener is set first and is the same for both outcomes; only the texts and icon
     * differ.
     */
    private fun setResultView() {
        (binding as ActivityChangePasswordResultBinding).btnConfirm.setOnClickListener {
            // Closes this activity and every activity below it in the task that shares its
            // affinity, not only this screen.
            finishAffinity()
        }
        // The let block returns Unit, so the elvis branch runs only when changePasswordResultData
        // is null.
        viewModel.changePasswordResultData?.let {
            if (it.result) {
                //success
                val email = it.user
                (binding as ActivityChangePasswordResultBinding).imgState.setBackgroundResource(R.drawable.ic_success)
                (binding as ActivityChangePasswordResultBinding).tvTitle.text =
                    getString(R.string.change_password_success_title)
                (binding as ActivityChangePasswordResultBinding).tvDescription.text = email
                (binding as ActivityChangePasswordResultBinding).btnConfirm.text =
                    getString(R.string.change_password_btn_confirm_success)
            } else {
                showErrorState()
            }
        } ?: showErrorState()
    }

    /**
     * Overwrites the icon and all three texts but leaves the confirm listener untouched.
     */
    fun showErrorState() {
        (binding as ActivityChangePasswordResultBinding).imgState.setBackgroundResource(R.drawable.ic_error)
        (binding as ActivityChangePasswordResultBinding).tvTitle.text =
            getString(R.string.change_password_error_title)
        (binding as ActivityChangePasswordResultBinding).tvDescription.text =
            getString(R.string.change_password_error_description)
        (binding as ActivityChangePasswordResultBinding).btnConfirm.text =
            getString(R.string.change_password_btn_confirm_error)
    }
}
