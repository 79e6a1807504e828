/*
 * Runs the shareholder address form in the compliance flow: typed fields push each change into
 * ShareholderAddressViewModel, and every shareholder event from it redraws the form. The
 * department, province and locality fields open a search picker, and the picked id goes back
 * through onFieldSelected. The save button's enabled state follows basicInfoCompletedEvent, and a
 * tap submits along with the current network state. The view state event then drives the loader,
 * the move to the preview and the error dialog, whose retry submits again. prepare runs last in
 * onViewCreated, after every observer and listener is set.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders

import app.compliance.shareholders.ResultDialogPayway
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ShareholderAddressBinding
import app.compliance.shareholders.SelectorClickAction
import app.compliance.shareholders.ShareholderAddressViewModel
import app.compliance.shareholders.ShareholderEditArgs
import app.dialog.CountdownViewModel
import app.ui2.setDebouncedClickListener
import app.viewmodel2.fragmentViewModel
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.attachFocusValidation
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import compliance.ComplianceViewModel2 as ComplianceViewModel
import compliance.steps.StepsAdapter as StepAdapter
import compliance.steps.StepState
import app.state.ListAction
import androidx.core.os.bundleOf
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.searchindex.SearchIndexDialog
import app.state.PaginationState
import catalog.ServiceLocator
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.melvalor.core_app.helper.LiveDataEvent
import snack.Snack
import ui.base.ServiceResult
import utils.isNetworkAvailable
import utils.showDialog

class ShareholderAddressFragment : BaseFragment<ShareholderAddressBinding, ComplianceActivity>() {

    /**
     * Holds the shareholder being edited; every text change, selection and submit goes through it.
     */
    val viewModel: ShareholderAddressViewModel by fragmentViewModel()

    /**
     * Used here only to set the shared toolbar title.
     */
    private val toolbarViewModel: ComplianceViewModel by fragmentViewModel()
    private val helperViewModel: CountdownViewModel by fragmentViewModel()
    /**
     * Carries the shareholder to edit; it can be null, which is handled at the end of
     * onViewCreated.
     */
    private val navArgs: ShareholderEditArgs by navArgs()
    /**
     * Attached to rwStep only once completedEvent fires.
     */
    private val stepAdapter = StepAdapter()

    override fun createBinding(): ShareholderAddressBinding =
        ShareholderAddressBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewModel.updateTitle(
            getString(R.string.compliance_shareholders_edit_title),
            false,
            true,
        )

        binding.screenTitle.text = getString(R.string.compliance_shareholders_shareholder_address)

        with(binding) {
            // Each input is paired with its own layout, so validation shows on the matching field.
            tiStreet.attachFocusValidation(tilStreet)
            tiNumber.attachFocusValidation(tilNumber)
            tiFlat.attachFocusValidation(tilFlat)
            tiPostalCode.attachFocusValidation(tilPostalCode)
            tiDepartment.attachFocusValidation(tilDepartment)
            tiProvince.attachFocusValidation(tilProvince)
            tiLocality.attachFocusValidation(tilLocality)
        }

        with(binding) {
            // Only the four free-text fields report typed text. The three selector fields get
            // their text from showAddress, and no listener sends that back.
            tiStreet.doAfterTextChanged {
                viewModel.onStreetChanged(tiStreet.text.toString())
            }

            tiNumber.doAfterTextChanged {
                viewModel.onNumberChanged(tiNumber.text.toString())
            }

            tiFlat.doAfterTextChanged {
                viewModel.onFlatChanged(tiFlat.text.toString())
            }

            tiPostalCode.doAfterTextChanged {
                viewModel.onPostalCodeChanged(tiPostalCode.text.toString())
            }
        }

        with(binding) {
            // A tap only asks the view model for a list; the list comes back through
            // searchIndexEvent.
            tiDepartment.setDebouncedClickListener(
                SelectorClickAction(tiDepartment) { viewModel.onDepartmentClick() }
            )

            tiProvince.setDebouncedClickListener(
                SelectorClickAction(tiProvince) { viewModel.onProvinceClick() }
            )

            tiLocality.setDebouncedClickListener(
                SelectorClickAction(tiLocality) { viewModel.onLocalityClick() }
            )

            // Network availability is read at tap time and handed over, so the view model decides
            // what happens offline.
            btnSave.setDebouncedClickListener {
                viewModel.submit(requireContext().isNetworkAvailable())
            }
        }

        // Opens the picker of the tapped selector field; the picked item goes back to the view model.
        viewModel.searchIndexEvent.observe(viewLifecycleOwner) { event ->
            event.getContent()?.let(::showPicker)
        }

        // Each shareholder event redraws the address with the names of the picked values.
        viewModel.shareholderEvent.observe(viewLifecycleOwner) {
            it.getContent()?.let(::showAddress)
        }

        // Loading, save result and errors of the locality list and of the save request.
        viewModel.getViewStateEvent().observe(viewLifecycleOwner, ::viewStateObserver)

        // The button is re-enabled or disabled on every emission, not just the first.
        viewModel.basicInfoCompletedEvent.observe(viewLifecycleOwner) { completed ->
            binding.btnSave.isEnabled = completed.getContentForced()
        }

        // The event's value is ignored; the bar always shows the two fixed states in stepStatuses,
        // and step taps do nothing.
        viewModel.completedEvent.observe(viewLifecycleOwner) {
            binding.rwStep.adapter = stepAdapter
            stepAdapter.setSteps(stepStatuses) {}
        }

        // This key must match the one given to TemplateDialog.newInstance in viewStateObserver, or
        // the dialog's buttons go unheard.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
        ) { _, result ->
            // The error dialog: retry saves again, the link leaves the screen.
            ResultDialogPayway.deserialize(result).fold(
                primary = { viewModel.submit(requireContext().isNetworkAvailable()) },
                dismiss = { findNavController().popBackStack() },
            )
        }

        // Falls back to an empty shareholder when the arguments carry none
        val shareholder = navArgs.shareholder ?: Shareholders()
        viewModel.prepare(shareholder)
    }

    private fun showPicker(list: ListAction.ListItems) {
        // The result splits into the request code and the item. The code tells the view model
        // which selector it answers, and a null item leaves the field unchanged.
        SearchIndexDialog.newInstance(list.searchIndexData) { (requestCode, item) ->
            item?.let { viewModel.onFieldSelected(requestCode, it.id) }
        }.show(parentFragmentManager, "SearchIndexFragment")
    }

    /**
     * Fills the fields from [shareholder]; typed fields are only written when they differ, so the
     * cursor of the field being typed in stays where it is.
     */
    private fun showAddress(shareholder: Shareholders) = with(binding) {
        val address = shareholder.addressInfo
        val catalogs = viewModel.getCatalogs()
        // For example, if the user types "12" into the number field and the redraw carries the
        // same "12", setText is skipped for that field.
        listOf(tiStreet to address.street, tiNumber to address.number, tiFlat to address.flat, tiPostalCode to address.postCode)
            .filter { (field, value) -> field.text.toString() != value }
            .forEach { (field, value) -> field.setText(value) }
        // A negative department means none is picked. For example, -1 gives an empty field, and
        // any other value is looked up by name in the offices catalog.
        tiDepartment.setText(if (address.department < 0) "" else ServiceLocator.findOfficeName(address.department, catalogs.offices))
        // An empty province code shows a blank field instead of a catalog lookup.
        tiProvince.setText(if (address.province.isEmpty()) "" else ServiceLocator.findProvinceName(address.province, catalogs.provinces))
        tiLocality.setText(address.location)
        // Locality can only be picked after a province: an empty province code disables its
        // layout.
        tilLocality.isEnabled = address.province.isNotEmpty()
    }

    /**
     * Loading while a request runs; once saved, the shareholder's preview (the form leaves the back
     * stack); without connection the connection snack; a failure shows the error dialog.
     */
    private fun viewStateObserver(event: LiveDataEvent<ServiceResult>) {
        // Any earlier loader is removed first on every state, and Initial then shows a new one, so
        // loaders never stack.
        hideLoading()
        when (event.getContent()) {
            ServiceResult.Initial -> showLoading(parentFragmentManager)
            // Passes the view model's current shareholder and isUpdate set to true.
            PaginationState.PaginationNoMoreItems -> findNavController().navigate(
                R.id.go_to_shareholderPreview_after_address,
                bundleOf("shareholders" to viewModel.getShareholder(), "isUpdate" to true)
            )
            ServiceResult.Success -> showSnackbar(binding.root, Snack.error())
            is ServiceResult.ErrorServices, PaginationState.PaginationLoading -> DialogContent.Builder()
                .setIconDialog(R.drawable.ic_close_red)
                .setTitleText(getString(R.string.error_generic_title))
                .setDescriptionText(getString(R.string.compliance_error_documentation))
                .setBtnPrimary(getString(R.string.error_try_again))
                .setTextLink(getString(R.string.try_later))
                .build()
                .let { TemplateDialog.newInstance(it, "key_dialog") }
                .showDialog(childFragmentManager)
            else -> Unit
        }
    }

    companion object {

        /**
         * Shared by every instance: the first step is shown as completed and this screen's step as
         * current.
         */
        val stepStatuses = listOf(
            StepState.COMPLETED,
            StepState.CURRENT,
        )
    }
}
