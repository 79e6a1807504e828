/*
 * Edits one shareholder's data step in the compliance flow. Typed text, picker choices and radio
 * answers go to ShareholderAddressViewModel, and its events fill the form, enable saving and open
 * pickers. One StepsAdapter shows the data step as current or completed whenever a watched field
 * changes. A completedEvent rebuilds a Shareholders from the typed fields and passes it to
 * addOrEditShareholder. The view-state events then drive loading, navigation to the address step,
 * or an error dialog whose retry calls submit.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders

import app.compliance.shareholders.ResultDialogPayway
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import app.binding.FragmentShareholderEditBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.applyInputFilters
import com.melvalor.core_app.extensions.attachFocusValidation
import com.melvalor.core_app.extensions.digitsFilter
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import compliance.ComplianceViewModel2 as ComplianceViewModel
import app.dialog.CountdownViewModel
import app.util2.MaskedTextWatcher
import app.compliance.shareholders.ShareholderAddressViewModel
import app.compliance.shareholders.ShareholderEditArgs
import compliance.steps.StepsAdapter
import app.ui2.setDebouncedClickListener
import app.viewmodel2.fragmentViewModel
import android.text.Editable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.searchindex.SearchIndexDialog
import app.state.ListAction
import app.state.PaginationState
import catalog.ServiceLocator
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.melvalor.core_app.helper.LiveDataEvent
import compliance.steps.StepState
import snack.Snack
import ui.base.ServiceResult
import utils.isNetworkAvailable
import utils.showDialog

class ShareholderEditFragment: BaseFragment<FragmentShareholderEditBinding, ComplianceActivity>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the form's values and posts every event observed below.
     */
    val viewModel by fragmentViewModel<ShareholderAddressViewModel>()
    /**
     * Used here only to set the toolbar title.
     */
    private val toolbarViewModel by fragmentViewModel<ComplianceViewModel>()
    private val navigationViewModel by fragmentViewModel<CountdownViewModel>()

    /**
     * Carries the shareholder being edited, or null when adding one; prepare at the end of
     * onViewCreated falls back to an empty Shareholders.
     */
    private val args: ShareholderEditArgs by navArgs()

    override fun createBinding(): FragmentShareholderEditBinding = FragmentShareholderEditBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarViewModel.updateTitle(getString(R.string.compliance_shareholders_edit_title), false, true)

        binding.screenTitle.text = getString(R.string.compliance_shareholders_shareholder_data)

        /**
         * Listeners
         */
        binding.apply {
            // Each input is paired with its own layout for focus validation.
            tiShareholderName.attachFocusValidation(tilShareholderName)
            tiShareholderCuit.attachFocusValidation(tilShareholderCuit)
            tiShareholderPercentage.attachFocusValidation(tilShareholderPercentage)
            tiPepCategory.attachFocusValidation(tilPepCategory)
            tiProfession.attachFocusValidation(tilProfession)
            tiNationality.attachFocusValidation(tilNationality)
            tiMaritalStatus.attachFocusValidation(tilMaritalStatus)

            tiShareholderName.doAfterTextChanged {
                viewModel.onFieldTextChanged(R.id.tiShareholderName, it.toString())
                // Each listener judges only its own field: an empty name marks the data step
                // current, and any non-empty name marks it completed, even while other fields are
                // still empty.
                inputWatcher.stateChanged(Pair(binding, it?.length == 0))
            }
            // Add text change listeners to validate the input as the user types
            tiShareholderPercentage.doAfterTextChanged {
                viewModel.onFieldTextChanged(R.id.tiShareholderPercentage, it.toString())
                inputWatcher.stateChanged(Pair(binding, it?.length == 0))
            }

            // The CUIT reaches the view model without the mask's dashes.
            tiShareholderCuit.doAfterTextChanged {
                viewModel.onFieldTextChanged(R.id.tiShareholderCuit, it.toString().replace("-", ""))
            }

            tiProfession.doAfterTextChanged {
                viewModel.onFieldTextChanged(R.id.tiProfession, it.toString())
                inputWatcher.stateChanged(Pair(binding, it?.length == 0))
            }

            // Assigning the array replaces any earlier filters on this field with digitsFilter
            // alone.
            tiShareholderPercentage.filters = arrayOf(digitsFilter)

            // These fields are chosen, not typed: a click goes to the view model, and a choice
            // made in showPicker comes back through onFieldSelected.
            tiPepCategory.setDebouncedClickListener {
                viewModel.onPepCategoryClicked()
            }

            tiNationality.setDebouncedClickListener {
                viewModel.onNationalityClicked()
            }

            tiMaritalStatus.setDebouncedClickListener {
                viewModel.onMaritalStatusClicked()
            }

            rgPoliticallyExposedTitle.setOnCheckedChangeListener { _, checkedId ->
                viewModel.onFieldAction(checkedId, false)
                // Hiding the category also clears its text, so a No answer keeps no old category,
                // and it marks the data step current.
                tilPepCategory.let {
                    it.isVisible = checkedId == R.id.chooseYes

                    if (!it.isVisible) {
                        tiPepCategory.setText("")
                        inputWatcher.stateChanged(Pair(binding, true))
                    }
                }
            }

            btnSave.setDebouncedClickListener {
                viewModel.onSaveClicked()
            }

            tiShareholderCuit.apply {
                // Only digits and dashes can be typed, and the limit of 13 matches the mask below:
                // 2 + 8 + 1 = 11 digits plus 2 dashes.
                keyListener = DigitsKeyListener.getInstance("0123456789-")

                applyInputFilters(13)

                // For the CUIT, this watcher alone updates the step state. For example,
                // '20-12345678-9' is 13 characters, so it clears the layout error and marks the
                // step completed, while '20-1234' keeps the step current.
                val maskFormatter = object : MaskedTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        super.afterTextChanged(s)
                        // A complete CUIT is 13 characters long, dashes included
                        if (s.toString().length == 13) {
                            tilShareholderCuit.error = null
                            inputWatcher.stateChanged(Pair(binding, false))
                        } else {
                            inputWatcher.stateChanged(Pair(binding, true))
                        }
                    }
                }

                maskFormatter.mask = "##-########-#"

                addTextChangedListener(maskFormatter)
            }
        }

        /**
         * Observers
         */
        viewModel.apply {
            // A non-null event with content opens the picker for its list.
            searchIndexEvent.observe(viewLifecycleOwner) {
                it?.also { moduleCode ->
                    moduleCode.getContent()?.let(::showPicker)
                }
            }

            shareholderEvent.observe(viewLifecycleOwner) {
                inputWatcher.stateChanged(Pair(binding, it == null))
            }

            // Calling setText here also fires the text listeners above, so the loaded values go
            // back to the view model and update the step state. The step adapter is attached to
            // rwStep only once a shareholder with content arrives.
            shareholderEvent.observe(viewLifecycleOwner) {
                it.getContent()?.also {
                    binding.apply {
                        rwStep.adapter = inputWatcher
                        tiShareholderName.setText(it.businessName)
                        tiShareholderPercentage.setText(it.participationPercentage)
                        tiShareholderCuit.setText(it.cuit)
                        showPickedNames(it)
                        tiProfession.setText(it.profession)
                    }
                }
            }

            basicInfoCompletedEvent.observe(viewLifecycleOwner) {
                it?.also {
                    // The save button follows the view model's report of whether the basic info is
                    // complete.
                    binding.btnSave.isEnabled = it.getContentForced()
                }
            }

            completedEvent.observe(viewLifecycleOwner) {
                // Events without content are ignored. Otherwise only these four fields are set
                // from the current text, and the CUIT loses its dashes as in the live updates.
                // Picked values are not part of this object.
                it.content ?: return@observe
                it?.also {
                    viewModel.addOrEditShareholder(Shareholders(
                        businessName = binding.tiShareholderName.text.toString(),
                        cuit = binding.tiShareholderCuit.text.toString().replace("-", ""),
                        participationPercentage = binding.tiShareholderPercentage.text.toString(),
                        profession = binding.tiProfession.text.toString()
                    ))
                }
            }

            // Uses the same key and child manager as the error dialog built in saveStateObserver,
            // so this listener receives that dialog's result.
            childFragmentManager.setFragmentResultListener(
                "key_dialog", viewLifecycleOwner
            ) { _, bundle ->
                // The error dialog: retry saves again, the link leaves the form.
                ResultDialogPayway.deserialize(bundle).fold(
                    primary = { viewModel.submit(requireContext().isNetworkAvailable()) },
                    dismiss = { findNavController().navigateUp() },
                )
            }
        }
        viewModel.getViewStateEvent().observe(viewLifecycleOwner, ::saveStateObserver)
        // Runs after all observers are attached. The let returns the shareholder unchanged, so the
        // only fallback is an empty Shareholders for a new entry.
        viewModel.prepare(
            args.shareholder?.let { shareholder ->
                shareholder
            } ?: Shareholders()
        )
    }

    /**
     * Created with the fragment, so it exists before onViewCreated uses it. This one instance is
     * shared by every listener and attached to rwStep later.
     */
    private val inputWatcher = StepsAdapter()

    /**
     * The step list: the data step stays current while a field is empty or incomplete
     * ([Pair.second] true) and shows completed otherwise; the address step comes next.
     */
    private fun StepsAdapter.stateChanged(state: Pair<FragmentShareholderEditBinding, Boolean>) {
        // Each call replaces the whole list: true gives [CURRENT, DEFAULT] and false gives
        // [COMPLETED, DEFAULT]. The trailing lambda is empty.
        setSteps(listOf(if (state.second) StepState.CURRENT else StepState.COMPLETED, StepState.DEFAULT)) {}
    }

    private fun showPicker(list: ListAction.ListItems) {
        // The chosen item's id goes to onFieldSelected with the request code the dialog returns,
        // and a null item changes nothing. This dialog uses the parent manager, while the error
        // dialog uses the child manager.
        SearchIndexDialog.newInstance(list.searchIndexData) { (requestCode, item) ->
            item?.let { viewModel.onFieldSelected(requestCode, it.id) }
        }.show(parentFragmentManager, "SearchIndexFragment")
    }

    /**
     * The picked values (nationality, marital status, PEP answer and category) by their names.
     */
    private fun showPickedNames(shareholder: Shareholders) = with(binding) {
        val catalogs = viewModel.getCatalogs()
        // Each picked id is turned into its name through the view model's catalogs, and a null id
        // leaves the field empty.
        tiNationality.setText(shareholder.nationality?.let { ServiceLocator.findNationalityName(it, catalogs.nationalities) } ?: "")
        tiMaritalStatus.setText(shareholder.maritalStatus?.let { ServiceLocator.findMaritalStatusName(it, catalogs.maritalStatus) } ?: "")
        tiPepCategory.setText(shareholder.categoryPep?.let { ServiceLocator.findPepCategoryName(it, catalogs.pepCategories) } ?: "")
        // The group is checked only for a known answer. Checking also runs the group's listener
        // above, which reports the answer and, for No, clears the category set on the previous
        // line.
        shareholder.isPoliticallyExposedPerson?.let { rgPoliticallyExposedTitle.check(if (it) R.id.chooseYes else R.id.chooseNo) }
        tilPepCategory.isVisible = shareholder.isPoliticallyExposedPerson == true
    }

    /**
     * Save of the data step: loading while it runs, then the address step with the saved
     * shareholder; without connection the connection snack; a failure shows the error dialog.
     */
    private fun saveStateObserver(event: LiveDataEvent<ServiceResult>) {
        // Loading is hidden at the start of every event, and Initial shows it again, so only one
        // spinner state is ever applied.
        hideLoading()
        when (event.getContent()) {
            ServiceResult.Initial -> showLoading(parentFragmentManager)
            PaginationState.PaginationNoMoreItems -> findNavController().navigate(
                R.id.go_to_shareholder_address,
                bundleOf("shareholder" to viewModel.getShareholder())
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
}
