/*
 * Runs a login screen where the user enters a CUIT and a password. onViewCreated limits and masks
 * the CUIT field and sets up the password field. It then attaches text watchers, click listeners,
 * a layout listener and a dialog-result listener, and passes this fragment to each of them. Screen
 * state comes from LoginCuitViewModel.uiState. LoginAuthViewModel is obtained through Koin's
 * sharedViewModel, so it is scoped to the host activity. Analytics go through
 * cuitViewModel.trackEvent on screen view, on a CUIT error and in dialBlockedPhone.
 */
package com.dorvelor.mobile.comercios.features.authentication.login

import analytics.AnalyticsEvent
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.navigation.y_2
import androidx.viewbinding.ViewBinding
import auth.LoginAuthViewModel
import callbacks.FragmentObserver
import callbacks.FragmentResultHandler
import clicks.FragmentClickListener
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.configurePasswordInput
import com.melvalor.core_app.extensions.setMaxLength
import com.dorvelor.mobile.comercios.R
import databinding.LoginCuitBinding
import logincuit.CuitMaskWatcher
import logincuit.LoginClickListener
import logincuit.LoginCuitClickListener
import logincuit.LoginCuitViewModel
import logincuit.LoginLayoutChangeListener
import logincuit.LoginPasswordWatcher
import logincuit.LoginRegisteredClickAction
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.LoginEvents
import viewext.setClickAction

class LoginCuitFragment : BaseFragment() {
    companion object {
        /**
         * Index given to LoginClickListener, LoginCuitClickListener and LoginLayoutChangeListener.
         * btnRecovery and the password end icon reuse the same listener classes with 1 instead.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun dialBlockedPhone(fragment: LoginCuitFragment) {
            fragment.cuitViewModel.trackEvent(LoginEvents.blockedPhoneCall, null)
            val context = fragment.requireContext()
            val phone = fragment.getString(R.string.login_dialog_blocked_link_phone)
            y_2.n(context, phone)
        }
    }
    val maxLength: Int = 30
    val cuitViewModel: LoginCuitViewModel by viewModel()
    val authViewModel: LoginAuthViewModel by sharedViewModel()

    /**
     * The layout is inflated with no parent and attachToRoot false, so the root view has no parent
     * layout params.
     */
    override fun inflateBinding(): ViewBinding =
        LoginCuitBinding.bind(layoutInflater.inflate(R.layout.fragment_login_cuit, null, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs every time the view is rebuilt, so the screen view is tracked again
        // when the fragment returns from the back stack.
        cuitViewModel.trackEvent(LoginEvents.screenView, null)
        setScreenColor(R.color.neutral_bg)
        (binding as LoginCuitBinding).inputLoginCuit.apply {
            // Hyphens are accepted along with digits because the mask inserts them into the text.
            keyListener = DigitsKeyListener.getInstance("0123456789-")
            // 13 is the full masked length: 11 digits plus 2 hyphens in ##-########-#.
            setMaxLength(this, 13)
        }
        (binding as LoginCuitBinding).inputLoginPass.apply {
            configurePasswordInput(this)
        }
        (binding as LoginCuitBinding).inputLoginCuit.error = null
        (binding as LoginCuitBinding).inputLoginPass.error = null
        CuitMaskWatcher(this).apply {
            mask = "##-########-#"
            (binding as LoginCuitBinding).inputLoginCuit.addTextChangedListener(this)
        }
        (binding as LoginCuitBinding).inputLoginPass.addTextChangedListener(LoginPasswordWatcher(this))
        cuitViewModel.let {
            // The observer is tied to viewLifecycleOwner, so updates stop when the view is
            // destroyed and never reach an old binding.
            it.uiState.observe(
                viewLifecycleOwner,
                FragmentObserver(this, 16)
            )
        }
        (binding as LoginCuitBinding).btnLogin.setOnClickListener(LoginClickListener(this, DEFAULT_INDEX))
        setClickAction((binding as LoginCuitBinding).btnRegistered, LoginRegisteredClickAction(this))
        (binding as LoginCuitBinding).tvCuitPasswordTitle.setOnClickListener(LoginCuitClickListener(this, DEFAULT_INDEX))
        (binding as LoginCuitBinding).tbl.setOnClickListener(FragmentClickListener(this, 26))
        (binding as LoginCuitBinding).btnRecovery.setOnClickListener(LoginClickListener(this, 1))
        (binding as LoginCuitBinding).tilPassword.setEndIconOnClickListener(LoginCuitClickListener(this, 1))
        // Only results posted under "key_dialog" to this fragment's childFragmentManager arrive
        // here, and only while the view lifecycle is at least started.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, FragmentResultHandler(this, 7))
        (binding as LoginCuitBinding).scrollView.addOnLayoutChangeListener(
            LoginLayoutChangeListener(this, DEFAULT_INDEX)
        )
    }

    /**
     * res is a string resource id shown to the user. errorInfo only goes to analytics.
     */
    fun showCuitError(res: Int, errorInfo: String) {
        // The CUIT field only gets a blank error; the message is shown under the password field
        (binding as LoginCuitBinding).tilCuit.error = " "
        (binding as LoginCuitBinding).tilPassword.error = getString(res)
        cuitViewModel.trackEvent(AnalyticsEvent.Action("login", "cuit_error", errorInfo), null)
    }

    fun updateButtonState(): Unit = (binding as LoginCuitBinding).run {
        // Both fields must be non-empty, so "20-12345678-9" with an empty password keeps the
        // button disabled. Length is not checked, so even a partial CUIT such as "20-" enables the
        // button once a password is present.
        btnLogin.isEnabled = inputLoginPass.text.toString().isNotEmpty() && inputLoginCuit.text.toString().isNotEmpty()
    }
}
