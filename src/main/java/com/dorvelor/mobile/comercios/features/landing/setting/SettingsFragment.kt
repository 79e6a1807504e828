/*
 * Builds the settings screen around SettingViewModel. onViewCreated attaches the adapter and
 * subscribes to menu updates and flag results, then either starts loading the menu or posts an
 * offline result. Clicks reach onItemClicked through the adapter, which dispatches on the item's
 * title resource either to a feature through the injected FeaturesCallbacks or to closeSession.
 * Events are observed with viewLifecycleOwner, so updates stop with the view, while the load
 * itself runs in the view model's scope.
 */
package com.dorvelor.mobile.comercios.features.landing.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentSettingsBinding
import app.dialog.CountdownViewModel
import app.viewmodel2.fragmentViewModel
import app.ui.state.FeaturesCallbacks
import app.ui.state.FlagsCallbacks
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsAdapter
import settings.SettingsType
import settings.callbacks.BooleanEventHandler
import settings.callbacks.SettingNavigation
import settings.callbacks.UpdateUiReference
import ui.base.ServiceResult
import utils.isNetworkAvailable

/**
 * The settings tab of LandingActivity (BottomMenuTab.DETAILS_OPTIONS): the user's header (role
 * icon, name and CUIT) and the menu that SettingViewModel builds for the role and the remote flags
 * (LoadSettingsLambda), shown by UpdateUiReference. An item opens its feature through
 * FeaturesCallbacks; "close session" logs out and goes back to the splash.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, BaseActivity<*>>() {

    /**
     * Koin view model stored with this fragment; the menu load launched in its scope survives
     * configuration changes.
     */
    val viewModel: SettingViewModel by viewModel()
    val featuresCallbacks: FeaturesCallbacks by inject()
    val flagsCallbacks: FlagsCallbacks by inject()
    /**
     * Created with the fragment, not the view, so the same adapter is reattached to the new list
     * when the view is recreated.
     */
    val adapter = SettingsAdapter(::onItemClicked)
    /** Activity-owned, as ManagementsSettingsFragment's, so the info dialog reads what is posted. */
    val dialogViewModel = fragmentViewModel<CountdownViewModel>()

    override fun createBinding(): FragmentSettingsBinding = FragmentSettingsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        viewModel.settingsEvent.observe(viewLifecycleOwner, Observer(UpdateUiReference(this)))
        // After a commerce change (FragmentResultRouter) the user's services decide: home, or the
        // "no active service" dialog.
        viewModel.flagEvent.observe(viewLifecycleOwner, Observer(BooleanEventHandler(this)))
        // Same load as after an establishment change (FragmentResultRouter): offline posts Success,
        // which shows the error dialog, without loading.
        if (requireContext().isNetworkAvailable()) {
            // Setting value directly needs the main thread, which onViewCreated runs on. Initial
            // is set before the launch, so observers see it before any result of the load.
            viewModel.settingsEvent.value = LiveDataEvent(ServiceResult.Initial)
            viewModel.viewModelScope.launch { viewModel.loadSettings() }
        } else {
            viewModel.settingsEvent.value = LiveDataEvent(ServiceResult.Success)
        }
    }

    /** Items are told apart by their title, as in ManagementsSettingsFragment. */
    private fun onItemClicked(item: SettingsType.ItemSettingsType) {
        // Titles are string resource ids. Two items sharing a title resource open the same
        // feature, and a title missing from this list does nothing.
        when (item.title) {
            R.string.settings_close_session -> closeSession()
            R.string.settings_title_management -> featuresCallbacks.onFeaturesChanged(Features.MANAGEMENT, Unit)
            R.string.settings_title_collaborators -> featuresCallbacks.onFeaturesChanged(Features.COLLABORATORS, Unit)
            R.string.settings_title_paper_input -> featuresCallbacks.onFeaturesChanged(Features.PAPER_REQUEST, Unit)
            R.string.settings_title_payment_history ->
                featuresCallbacks.onFeaturesChanged(Features.PAYMENT_BUTTON_HISTORY, Unit)
            R.string.settings_title_qr_payment_history -> featuresCallbacks.onFeaturesChanged(Features.HISTORY_QR, Unit)
            R.string.settings_title_qr_point_sales -> featuresCallbacks.onFeaturesChanged(Features.POINT_SALE_QR, Unit)
            R.string.settings_title_now_twelve_plan -> featuresCallbacks.onFeaturesChanged(Features.GOVERNMENT_PLAN, Unit)
        }
    }

    /** Logs out, opens the splash as a closed session and leaves the landing. */
    private fun closeSession() {
        // Logs out before navigating, so the session is gone by the time the splash starts. finish
        // then removes the landing, so back cannot return to it.
        viewModel.authenticationRepository.logout()
        findNavController().navigate(SettingNavigation.GoToSplashAction(true))
        requireActivity().finish()
    }
}
