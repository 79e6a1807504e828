/*
 * Shows the management settings list and turns taps on its rows into navigation, analytics events
 * or an information dialog. onViewCreated sets the status bar and toolbar, attaches the adapter
 * and divider, observes the view model's screen state and finish event, sets the title and clears
 * loading. onResume asks the view model to reload the settings with the current network state, so
 * the list is rebuilt each time the screen comes back to the front. Row taps reach onItemClicked
 * through the adapter callback, which picks the action by the row's title string resource.
 */
package com.dorvelor.mobile.comercios.features.landing.setting

import analytics.events.ManagementEvents
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.FragmentManagementsSettingsBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import app.viewmodel2.fragmentViewModel
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import app.navigation.navigateSafe
import app.ui2.setStatusBarColor
import utils.isNetworkAvailable
import utils.showDialog
import settings.InfoStatus
import settings.SettingsAdapter
import settings.SettingsType
import settings.callbacks.FinishOnEventObserver
import settings.callbacks.ManagementObserverFunction
import settings.callbacks.ManagementsSettingsFragmentDirections
import settings.callbacks.ManagementsViewModel
import settings.callbacks.informationCompletedDialogInfo

class ManagementsSettingsFragment : BaseFragment<FragmentManagementsSettingsBinding, ManagementsActivity>() {

    /**
     * Fragment-scoped view model that receives the content of the completed-information dialog,
     * posted just before InfoDialogFragment is shown.
     */
    private val dialogUseCase: CountdownViewModel by fragmentViewModel()
    /**
     * The adapter gets onItemClicked as its click callback, so every row tap ends up in the title
     * match below.
     */
    val settingsAdapter = SettingsAdapter(::onItemClicked)
    /**
     * Tag passed to showDialog together with "dialogBaseFragment" for the completed-information
     * dialog.
     */
    private val dialogCompletedTag = "dialog completed"
    val viewModel: ManagementsViewModel by fragmentViewModel()

    private val viewBinding
        get() = binding

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so coming back from the compliance,
        // password or payment screens reloads the list; connectivity is read at that moment and
        // passed as a flag.
        viewModel.loadSettings(requireContext().isNetworkAvailable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logGoogleAnalytics(ManagementEvents.managementMenuEvent.build(), null)
        // When currentActivity is null the status bar colour and the hiding of the edit-data menu
        // item are both skipped.
        currentActivity?.run {
            setStatusBarColor(window, R.color.neutral_bg)
            binding.toolbar.menu.findItem(R.id.edit_my_data).isVisible = false
        }
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again, without piling up, when the view is recreated.
        viewModel.screenState.observe(
            viewLifecycleOwner,
            ManagementObserverFunction(this)
        )

        viewModel.finishEvent.observe(viewLifecycleOwner, FinishOnEventObserver(this))
        with(viewBinding.list) {
            adapter = this@ManagementsSettingsFragment.settingsAdapter
            addItemDecoration(
                DividerDecoration(
                    dataDecorator = DataDecorator.DataDecoratorBuilder()
                        .apply { useWeakDivider() }
                        .getDecorator(),
                )
            )
        }

        val title = getString(R.string.settings_title_management)
        viewModel.setTitle(title, true)
        // Loading is cleared right after setup; the reload itself is started from onResume.
        viewModel.loading.value = false
    }

    override fun createBinding(): FragmentManagementsSettingsBinding = FragmentManagementsSettingsBinding.inflate(layoutInflater)

    private fun onItemClicked(settingsItem: SettingsType.ItemSettingsType) {
        // A row whose title matches none of the four resources does nothing.
        when (settingsItem.title) {
            R.string.settings_title_information -> {

                // Any status other than COMPLETED goes to compliance and returns early, so no
                // analytics event is logged and no dialog is shown.
                if (settingsItem.informationStatus != InfoStatus.COMPLETED) {
                    findNavController().navigateSafe(ManagementsSettingsFragmentDirections.goToCompliance())
                    return
                }

                viewModel.logGoogleAnalytics(
                    ManagementEvents
                        .buildManagementEvent(ManagementEvents.ManagementOption.MANAGEMENT_INFORMATION)
                        .build(),
                    null
                )

                dialogUseCase.postDialogInfo(informationCompletedDialogInfo())
                val dialogFragment = InfoDialogFragment.newInstance()
                dialogFragment.showDialog(
                    parentFragmentManager, "dialogBaseFragment",
                    dialogCompletedTag
                )
            }
            // Change password navigates without logging an analytics event, unlike the other rows.
            R.string.settings_change_password -> {
                findNavController().navigateSafe(ManagementsSettingsFragmentDirections.goToChangePassword())
            }
            R.string.settings_title_paper_input -> {
                viewModel.logGoogleAnalytics(
                    ManagementEvents
                        .buildManagementEvent(ManagementEvents.ManagementOption.MANAGEMENT_INPUT_PAPER)
                        .build(),
                    null
                )
                findNavController().navigateSafe(ManagementsSettingsFragmentDirections.goToBeldaNoFragment())
            }
            R.string.settings_title_early_payment -> {
                viewModel.logGoogleAnalytics(
                    ManagementEvents
                        .buildManagementEvent(ManagementEvents.ManagementOption.MANAGEMENT_EARLY_PAYMENT)
                        .build(),
                    null
                )
                findNavController().navigateSafe(
                    ManagementsSettingsFragmentDirections.managementsSettingsToPaymentEarlyHistory()
                )
            }
        }
    }
}
