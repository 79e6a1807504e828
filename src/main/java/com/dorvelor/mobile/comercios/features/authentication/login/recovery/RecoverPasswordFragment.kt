/*
 * Runs the screen where a user enters an email to recover a password. On view creation it hides
 * the keyboard and hands back, send, focus, text and layout events to dispatcher and action
 * objects. It also observes view model events, and it sends a recovery analytics tag every time
 * the fragment resumes.
 */
package com.dorvelor.mobile.comercios.features.authentication.login.recovery

import analytics.events.RecoveryEvents
import android.os.Bundle
import android.view.View
import app.ui2.hideKeyboard
import app.binding.RecoverPasswordBinding
import app.dispatch.UiCallbackDispatcher
import app.searchindex.FocusChangeDispatcher
import app.ui.clicks.ClickDispatcher
import app.ui2.setDebouncedClickListener
import app.viewmodel2.storeViewModel
import com.melvalor.core_app.base.BaseFragment
import login2.EmailConfirmationViewModel
import login2.EmailTextWatcher
import login2.NavigateBackAction
import ui.LayoutChangeListener
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity

class RecoverPasswordFragment : BaseFragment<RecoverPasswordBinding, SplashActivity>() {
    /**
     * Uses the same EmailConfirmationViewModel class and the same storeViewModel call as the
     * confirmation fragment, and the synchronized lazy creates it once per instance.
     */
    val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        storeViewModel(null, EmailConfirmationViewModel::class, null)
    }

    override fun createBinding(): RecoverPasswordBinding = RecoverPasswordBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is left as it is when no current activity is available.
        currentActivity?.let { view.hideKeyboard(it) }

        (binding as RecoverPasswordBinding).linkBack.setDebouncedClickListener(NavigateBackAction(this))

        (binding as RecoverPasswordBinding).btnSend.setOnClickListener(ClickDispatcher(this, 28))

        (binding as RecoverPasswordBinding).tiEmail.onFocusChangeListener = FocusChangeDispatcher(this, 5)

        (binding as RecoverPasswordBinding).tiEmail.addTextChangedListener(EmailTextWatcher(this))

        (binding as RecoverPasswordBinding).container.addOnLayoutChangeListener(LayoutChangeListener(this, 2))

        // The observer is tied to viewLifecycleOwner, so events stop arriving once the view is
        // destroyed.
        viewModelLazy.events.observe(viewLifecycleOwner, UiCallbackDispatcher(this, 18))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, so the tag can be
        // sent more than once per view.
        viewModelLazy.logGoogleAnalytics(RecoveryEvents.passRecoveryTag.build(), null)
    }
}
