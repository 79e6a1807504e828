/*
 * Shows the confirmation screen after sign-up and is built entirely in onViewCreated. It logs a
 * screen analytics event and subscribes the view model's events to a RetryObserver. It wires the
 * continue button and the resend link to handler objects that each receive this fragment. It then
 * renders the registered e-mail into the content text and highlights the address. showEmailSent
 * and showSnackbar are public, so any code holding the fragment can change the screen.
 */
package com.dorvelor.mobile.comercios.features.authentication.newuser

import analytics.events.SignUpEvents
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import bindings.FragmentNewUserSuccessBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.highlightText
import com.melvalor.core_app.extensions.setClickableLink
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import snack.Snack
import com.dorvelor.mobile.comercios.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import features.newuser.click.FragmentNewUserSuccessArgs
import features.newuser.click.NewUserSuccessViewModel
import features.newuser.click.ResendEmailLambda
import features.newuser.click.RetryObserver
import features.newuser.click.ScreenClickListener

class FragmentNewUserSuccess : BaseFragment<FragmentNewUserSuccessBinding, SplashActivity>() {
    /**
     * Supplied by the navigation action; only newRegisterData.email is read here.
     */
    val args: FragmentNewUserSuccessArgs by navArgs()

    val viewModel: NewUserSuccessViewModel by viewModel()

    override fun createBinding() = FragmentNewUserSuccessBinding.inflate(layoutInflater)

    override fun onViewCreated(viewRoot: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewRoot, savedInstanceState)

        viewModel.logGoogleAnalytics(
            SignUpEvents.confirmationEmailScreen.build(),
            null
        )

        // Bound to viewLifecycleOwner, so events stop reaching the observer once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, Observer(RetryObserver(this)))

        with(binding as FragmentNewUserSuccessBinding) {
            btnContinue.setOnClickListener(ScreenClickListener(this@FragmentNewUserSuccess, 0))
            // Two string resources are passed, and the lambda builds a fresh ResendEmailLambda on
            // every click and invokes it at once.
            tvNewUserResendLink.setClickableLink(
                R.string.new_user_step_success_link,
                R.string.new_user_step_success_link_completed,
            ) { ResendEmailLambda(this@FragmentNewUserSuccess)() }
            tvNewUserContent.apply {
                text = getString(
                    R.string.new_user_step_success_content, args.newRegisterData.email
                )
                // The full text is formatted a second time with the same resource and argument so
                // that the address can be found inside it. If either call changes alone, the two
                // strings stop matching. A null e-mail is passed as an empty string.
                tvNewUserContent.highlightText(
                    args.newRegisterData.email.orEmpty(),
                    getString(
                        R.string.new_user_step_success_content, args.newRegisterData.email
                    ),
                    R.color.primary_text,
                    16,
                    R.style.TextAppearance_text_preset_8_bold
                )
            }
        }
    }

    /** The resend link gives way to the notice that the e-mail was sent again. */
    fun showEmailSent() {
        binding.tvNewUserResendLink.text = getString(R.string.new_user_step_success_email_sent)
    }

    /** A snackbar at the bottom of the screen (the retry of a resend made offline). */
    fun showSnackbar(snack: Snack) = showSnackbar(binding.root, snack)
}
