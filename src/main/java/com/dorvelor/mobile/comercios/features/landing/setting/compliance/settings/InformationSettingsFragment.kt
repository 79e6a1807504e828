/*
 * Runs the compliance information-settings screen. When the view is created, it colors the status
 * bar, sets the toolbar title and wires the send button. It also subscribes callbacks that receive
 * this fragment to the settings, upload-status, catalog and edit-data streams, hooks up dialog
 * results and attaches the settings list, and only then asks for the settings. Taps on list rows
 * go through onItemClicked, which either requests catalogs or navigates. Failures surface through
 * showErrorDialog or showTryAgainSnackbar, and onDialogResult turns a dialog's integer result into
 * a retry or a step back.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import app.ui2.setStatusBarColor
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import utils.isNetworkAvailable
import androidx.viewbinding.ViewBinding
import binding.FragmentInformationSettingsBinding
import features.newuser.click.ScreenClickListener
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import compliance.CatalogViewModel
import compliance.ComplianceViewModel2
import compliance.FragmentObserver
import app.dashboard.flow.ObserverAdapter
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.CountdownViewModel
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import vallador.DispatchingListener
import app.compliance.settings.CatalogsObserverReference
import app.compliance.settings.InformationSettingsViewModel
import app.compliance.settings.NavigateBackObserver
import information.SettingsLoadedCallback
import information.UploadStatusCallback
import app.movements.lambdas.LiveDataCallbackAdapter
import androidx.navigation.fragment.findNavController
import settings.SettingsAdapter
import settings.SettingsType
import snack.Snack
import app.viewmodel2.fragmentViewModel
import app.viewmodel2.storeViewModel

class InformationSettingsFragment : BaseFragment<FragmentInformationSettingsBinding, ComplianceActivity>() {

    companion object {
        const val defaultIndex = 0
    }

    val informationViewModel: InformationSettingsViewModel by storeViewModel()
    internal val dataViewModel: CatalogViewModel by storeViewModel()
    val dialogViewModel: CountdownViewModel by fragmentViewModel()
    private val toolbarViewModel: ComplianceViewModel2 by fragmentViewModel()
    /**
     * Built when the fragment is constructed, with a reference to onItemClicked, so every row tap
     * lands there; it is attached to rvSettings in onViewCreated.
     */
    val settingsAdapter = SettingsAdapter(::onItemClicked)


    override fun createBinding(): FragmentInformationSettingsBinding =
        FragmentInformationSettingsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When parentActivity is null, the status bar color is left unchanged.
        parentActivity?.let { activity ->
            activity.setStatusBarColor(activity.window, R.color.neutral_bg)
        }

        toolbarViewModel.updateTitle(
            getString(R.string.settings_title_information),
            false,
            true
        )

        (getBinding() as FragmentInformationSettingsBinding).btnSendDocumentation.setOnClickListener(
            ScreenClickListener(this, 4)
        )

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again if the view is recreated.
        informationViewModel.settingsEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(28, SettingsLoadedCallback(this))
        )

        informationViewModel.uploadStatusEvents.observe(
            viewLifecycleOwner,
            FragmentObserver(8, UploadStatusCallback(this))
        )

        dataViewModel.catalogEvents.observe(
            viewLifecycleOwner,
            LiveDataCallbackAdapter(23, CatalogsObserverReference(this))
        )

        toolbarViewModel.editDataEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(29, NavigateBackObserver(this))
        )

        // Listens for results posted under "key_dialog" on the child fragment manager, which is
        // where showErrorDialog places its dialogs, and hands them to DispatchingListener.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DispatchingListener(this, 8))

        (getBinding() as FragmentInformationSettingsBinding).rvSettings.apply {
            adapter = settingsAdapter
            val decoratorBuilder = DataDecorator.Builder()
            DataDecorator.Builder.applyDefaults(decoratorBuilder)
            addItemDecoration(DividerDecoration(decoratorBuilder.build()))
        }
        // Runs last, once the observers and the adapter are in place, and passes whether a network
        // is available at this moment; connectivity is read only once per view creation.
        informationViewModel.loadSettings(requireContext().isNetworkAvailable())
    }

    /** The information view model, as the catalog observer reads the compliance states from it. */
    val viewModel: InformationSettingsViewModel
        get() = informationViewModel

    /** Without a connection: the snackbar whose action tries [onRetry] again. */
    fun showNoConnection(onRetry: () -> Unit) = showTryAgainSnackbar(onRetry)

    /** A failed request: the error dialog under [dialogKey]. */
    fun showError(dialogKey: String) = showErrorDialog(dialogKey)

    /**
     * Builds the error content with a red close icon, the generic error title, the documentation
     * error text, a try-again primary button and a try-later link, then shows it on
     * childFragmentManager; dialogKey is passed to the dialog factory unchanged.
     */
    fun showErrorDialog(dialogKey: String) {
        val content = DialogContent.Builder().apply {
            iconDialog = R.drawable.ic_close_red

            setTitleText(
                getString(R.string.error_generic_title)
            )
            setDescriptionText(
                getString(R.string.compliance_error_documentation)
            )
            setBtnPrimary(getString(R.string.error_try_again))
            setTextLink(getString(R.string.try_later))
        }.build()

        TemplateDialog.Factory.newInstance(content, dialogKey).showDialog(childFragmentManager)
    }

    /**
     * The snackbar is anchored to the binding root, and its action only calls onTryAgain, so the
     * caller decides what gets retried.
     */
    fun showTryAgainSnackbar(onTryAgain: () -> Unit) {
        val viewTop = (getBinding() as FragmentInformationSettingsBinding).root

        showSnackbar(
            viewTop,
            Snack.SnackFactory.create(
                actionMessage = getString(R.string.try_again_action),
                action = {
                    onTryAgain()
                }
            )
        )
    }

    /**
     * Reads the int stored under key: 0 runs onConfirmed, 2 navigates up, and any other value is
     * ignored. Bundle.getInt returns 0 for a missing key, so a bundle without that key also runs
     * onConfirmed.
     */
    fun onDialogResult(bundle: Bundle, key: String, onConfirmed: () -> Unit) {
        when (bundle.getInt(key)) {
            0 -> onConfirmed()
            2 -> findNavController().navigateUp()
        }
    }

    /**
     * Matches on the item's title string resource; a title that fits none of the three cases does
     * nothing.
     */
    private fun onItemClicked(item: SettingsType.ItemSettingsType) {
        when (item.title) {
            R.string.information_settings_data -> {
                // This row does not navigate directly; instead it asks dataViewModel for catalogs,
                // passing the current connectivity.
                dataViewModel.requestCatalogs(requireContext().isNetworkAvailable())
            }
            R.string.information_settings_documentation -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.go_to_myDocumentationComplianceActivity)
                )
            }
            R.string.information_settings_shareholders_business -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.go_to_shareholderList)
                )
            }
        }
    }
}
