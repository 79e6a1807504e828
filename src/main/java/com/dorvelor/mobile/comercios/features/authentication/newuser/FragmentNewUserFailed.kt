/*
 * Shows a failure screen at the end of the new-user flow. onViewCreated observes the view model's
 * dataErrorEvent and then calls onFlowComplete with the type taken from the navigation arguments.
 * errorObserver fills the icon, texts and disclaimer from the resource ids carried by the
 * DataError. Whether a link is present chooses the retry button's listener and whether the link
 * view is shown.
 */
package com.dorvelor.mobile.comercios.features.authentication.newuser

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.Observer
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import app.binding.NewUserFailedBinding
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.ViewClickListener
import app.ui2.hideView
import app.ui2.showView
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.setClickableLink
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import features.newuser.click.NewUserFailedArgs
import features.newuser.click.NavigateToLoginAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentNewUserFailed : BaseFragment<NewUserFailedBinding, SplashActivity>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val viewModel: NewUserCompletedViewModel by viewModel()
    private val navArgs: NewUserFailedArgs by navArgs()


    override fun createBinding(): NewUserFailedBinding {
        return NewUserFailedBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.dataErrorEvent.observe(viewLifecycleOwner, Observer(::errorObserver))

        // The screen's content is filled only through errorObserver; this call by itself changes
        // no view.
        viewModel.onFlowComplete(error = navArgs.type)
    }

    private fun errorObserver(errorEvent: LiveDataEvent<NewUserCompletedViewModel.DataError>) {
        // When getContent returns null, nothing is updated and the views keep their layout
        // defaults.
        errorEvent.getContent()?.let {
            with(binding as NewUserFailedBinding) {
                // The DataError fields used here are resource ids, passed to setImageResource and
                // getString.
                iconError.setImageResource(it.iconError)
                tvNewUserErrorTitle.text = getString(it.title)
                tvNewUserErrorSubtitle.text = getString(it.description)
                containerNewUserDisclaimer.warningText.text = getString(it.disclaimer)
                if (it.link != null) {
                    btnRetry.text = getString(it.titleCta)
                    btnRetry.setOnClickListener(ClickDispatcher(this@FragmentNewUserFailed, 29))
                    tvNewUserLink.apply {
                        showView()
                        // The same link string serves as both the full text and its clickable
                        // part, so the whole label runs NavigateToLoginAction when tapped.
                        setClickableLink(
                            it.link,
                            it.link,
                            onClick = NavigateToLoginAction(this@FragmentNewUserFailed)
                        )
                    }
                } else {
                    btnRetry.text = getString(it.titleCta)
                    // Hiding it clears a link that may have been shown by an earlier event with a
                    // link.
                    tvNewUserLink.hideView()
                    btnRetry.setOnClickListener(ViewClickListener(this@FragmentNewUserFailed, 28))
                }
            }
        }
    }
}
