/*
 * Runs the client-type choice screen, where the user picks "not a client" or "already a client"
 * before continuing. On each view creation it logs an analytics event and resets four view-model
 * LiveData values to defaults. It then attaches an observer object to each value, so each later
 * change reaches this fragment. Clicks on the two cards and the continue button go through
 * debounced listeners, and each handler object is given the fragment.
 */
package com.dorvelor.mobile.comercios.features.authentication.newuser

import analytics.events.ClientTypeEvents
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import bindings.FragmentNewClientBinding
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.melvalor.core_app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import features.newuser.click.AlreadyClientSelectedObserver
import features.newuser.click.ClientStatus
import features.newuser.click.ClientStatusObserver
import features.newuser.click.LoadingVisibilityObserver
import features.newuser.click.NewClientViewModel
import features.newuser.click.NotClientSelectedObserver
import features.newuser.click.OnAlreadyClientClicked
import features.newuser.click.OnContinueClicked
import features.newuser.click.OnNotClientClicked
import app.ui2.setDebouncedClickListener

class NewClientFragment : BaseFragment<FragmentNewClientBinding, SplashActivity>() {

    /**
     * Public, mutable and null until some code assigns it. It is a separate value from
     * viewModel.clientStatus.
     */
    var clientStatus: ClientStatus? = null

    val viewModel: NewClientViewModel by viewModel()

    override fun createBinding() = FragmentNewClientBinding.inflate(layoutInflater)

    override fun onViewCreated(viewRoot: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewRoot, savedInstanceState)

        viewModel.logGoogleAnalytics(
            event = ClientTypeEvents.clientTypeScreenEvent.build(),
            navigation = null
        )

        // The reset runs every time the view is created, so returning to the screen starts with
        // nothing selected and continue disabled. Because it runs before the observers attach,
        // their first delivery is these defaults.
        viewModel.apply {
            notClientSelected.value = false
            alreadyClientSelected.value = false
            // Inside apply the innermost receiver wins, so this is the view model's LiveData, not
            // the fragment field.
            clientStatus.value = ClientStatus.NONE
            continueEnabled.value = false
        }

        viewModel.notClientSelected.observe(
            viewLifecycleOwner,
            Observer(NotClientSelectedObserver(this))
        )
        viewModel.alreadyClientSelected.observe(
            viewLifecycleOwner,
            Observer(AlreadyClientSelectedObserver(this))
        )
        viewModel.continueEnabled.observe(
            viewLifecycleOwner,
            Observer(LoadingVisibilityObserver(this))
        )

        // After the observers are attached, the debounced click listeners are set on the continue
        // button and both cards.
        viewModel.clientStatus.observe(viewLifecycleOwner, Observer(ClientStatusObserver(this)))

        (binding as FragmentNewClientBinding).btnContinue.setDebouncedClickListener(OnContinueClicked(this))
        (binding as FragmentNewClientBinding).cvNotClient.setDebouncedClickListener(OnNotClientClicked(this))
        (binding as FragmentNewClientBinding).cvAlreadyClient.setDebouncedClickListener(OnAlreadyClientClicked(this))
    }
}
