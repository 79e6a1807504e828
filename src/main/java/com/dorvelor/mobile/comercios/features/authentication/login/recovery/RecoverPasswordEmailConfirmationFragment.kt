/*
 * Shows the confirmation screen after a password recovery email is requested. It reads the address
 * from the navigation arguments and puts a masked form of it into the description. It also builds
 * a disclaimer followed by bulleted text taken from string resources. Taps on resend and confirm
 * go to action objects, and view model events are sent back through UiCallbackDispatcher for as
 * long as the view exists.
 */
package com.dorvelor.mobile.comercios.features.authentication.login.recovery

import analytics.events.ForgotPasswordEvents
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding.RecoverPasswordEmailConfirmBinding
import app.dispatch.UiCallbackDispatcher
import app.ui2.emailMaskRegex
import app.ui2.setDebouncedClickListener
import app.viewmodel2.storeViewModel
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import login2.RecoverPasswordEmailConfirmationFragmentArgs
import login2.EmailConfirmationViewModel
import login2.NavigateToSplashAction
import login2.ResendEmailAction
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity

class RecoverPasswordEmailConfirmationFragment : BaseFragment<RecoverPasswordEmailConfirmBinding, SplashActivity>() {
    val navigatorLazy = lazy {
        findNavController()
    }
    /**
     * Because this lazy is synchronized, storeViewModel runs at most once per fragment instance,
     * on first access in onViewCreated.
     */
    val viewModel: EmailConfirmationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        storeViewModel(null, EmailConfirmationViewModel::class, null)
    }

    /**
     * The navArgs delegate reads the fragment's arguments on first access, which happens inside
     * onViewCreated.
     */
    val args: RecoverPasswordEmailConfirmationFragmentArgs by navArgs()
    override fun createBinding(): RecoverPasswordEmailConfirmBinding {
        return RecoverPasswordEmailConfirmBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is logged each time the view is created, so coming back from the back stack
        // logs it again.
        viewModel.logLegacyEvent(ForgotPasswordEvents.forgotPasswordReviewScreen, null)

        val mail = args.mail

        // If the address is blank, the description keeps the text the layout gives it rather than
        // formatting an empty value.
        if(args.mail.isNotBlank()){
            (binding as RecoverPasswordEmailConfirmBinding).tvDescription.text = getString(
                R.string.login_recover_password_confirmation_description,
                mail.emailMaskRegex(),
            )
        }
        val bullets = intArrayOf(
            R.string.login_recover_password_confirmation_bullet_1,
            R.string.login_recover_password_confirmation_bullet_2,
        )

        // Disclaimer text followed by one bulleted line per entry
        (binding as RecoverPasswordEmailConfirmBinding).tvdisclaimer.apply {
            val conclusion = this.context.getString(R.string.login_recover_password_confirmation_disclaimer)
            // The trailing newline ends the disclaimer paragraph, so the first bullet begins a new
            // one. BulletSpan draws its mark only at the start of a paragraph, and without the
            // newline the disclaimer would share the bullet's paragraph.
            val disclaimerText = SpannableStringBuilder("$conclusion\n")
            bullets.forEach { bulletText ->
                val text = context.getString(bulletText)
                val spannable = SpannableStringBuilder(text).apply {
                    // The 16 is the gap width in pixels between the bullet mark and the text.
                    setSpan(
                        BulletSpan(16),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This style covers the same range as the bullet, so only the bullet text
                    // takes the caption appearance and the disclaimer keeps the view's own style.
                    setSpan(
                        TextAppearanceSpan(context, R.style.TextAppearance_Caption_MidContrast),
                        0,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                // The disclaimer and the bullet strings are appended in resource order, first then
                // second.
                disclaimerText.append(spannable)
            }
            this.text = disclaimerText
        }
        (binding as RecoverPasswordEmailConfirmBinding).linkTry.setDebouncedClickListener(ResendEmailAction(this))
        (binding as RecoverPasswordEmailConfirmBinding).btnConfirm.setDebouncedClickListener(NavigateToSplashAction(this))

        // Because the observer is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, and events do not reach a binding from an old view.
        viewModel.events.observe(viewLifecycleOwner, UiCallbackDispatcher(this, 17))
    }
}
