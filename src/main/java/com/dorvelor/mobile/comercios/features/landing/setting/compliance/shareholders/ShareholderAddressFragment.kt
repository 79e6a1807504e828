package com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders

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
import compliance.ComplianceViewModel
import compliance.steps.StepAdapter
import compliance.steps.StepState

class ShareholderAddressFragment : BaseFragment<ShareholderAddressBinding>() {

    val viewModel: ShareholderAddressViewModel by fragmentViewModel()

    private val toolbarViewModel: ComplianceViewModel by fragmentViewModel()
    private val helperViewModel: CountdownViewModel by fragmentViewModel()
    private val navArgs: ShareholderEditArgs by navArgs()
    private val stepAdapter = StepAdapter()

    override fun createBinding(): ShareholderAddressBinding =
        ShareholderAddressBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewModel.updateTitle(
            getString(R.string.compliance_shareholders_edit_title),
            withArrowBack = false,
            withIcon = true,
        )

        binding.screenTitle.text = getString(R.string.compliance_shareholders_shareholder_address)

        with(binding) {
            tiStreet.attachFocusValidation(tilStreet)
            tiNumber.attachFocusValidation(tilNumber)
            tiFlat.attachFocusValidation(tilFlat)
            tiPostalCode.attachFocusValidation(tilPostalCode)
            tiDepartment.attachFocusValidation(tilDepartment)
            tiProvince.attachFocusValidation(tilProvince)
            tiLocality.attachFocusValidation(tilLocality)
        }

        with(binding) {
            // Each keystroke passes the full current text, not only the change, so the view model
            // always holds the latest value.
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
            // Selector fields open a picker on tap instead of taking typed text, and the click is
            // debounced so one tap opens one picker.
            tiDepartment.setDebouncedClickListener(
                SelectorClickAction(tiDepartment) { viewModel.onDepartmentClick() }
            )

            tiProvince.setDebouncedClickListener(
                SelectorClickAction(tiProvince) { viewModel.onProvinceClick() }
            )

            tiLocality.setDebouncedClickListener(
                SelectorClickAction(tiLocality) { viewModel.onLocalityClick() }
            )

            btnSave.setDebouncedClickListener {
                viewModel.save()
            }
        }

        // Scrolls the step list to the index the view model reports, such as the step that needs
        // attention.
        viewModel.searchIndexEvent.observe(viewLifecycleOwner) { index: Int ->
            binding.rwStep.scrollToPosition(index)
        }

        // Any shareholder event ends this screen by popping back to the previous destination.
        viewModel.shareholderEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Disables saving while a request is in flight, so repeated taps cannot start a second
        // save.
        viewModel.viewStateEvent.observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding.btnSave.isEnabled = !isLoading
        }

        // Both this observer and the loading observer write btnSave.isEnabled, so whichever event
        // arrives last decides the button state.
        viewModel.basicInfoCompletedEvent.observe(viewLifecycleOwner) { completed: Boolean ->
            binding.btnSave.isEnabled = completed
        }

        // The step adapter is attached only once completion is reported, so the step list stays
        // empty until then.
        viewModel.completedEvent.observe(viewLifecycleOwner) {
            binding.rwStep.adapter = stepAdapter
            stepAdapter.submitList(stepStatuses)
        }

        // Tied to the view lifecycle, so a confirmation delivered after the view is destroyed is
        // not handled here.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.onDialogConfirmed()
        }

        // Falls back to an empty shareholder when the arguments carry none
        val shareholder = navArgs.shareholder ?: Shareholders()
        // Runs after every observer and listener is registered, so events raised while preparing
        // reach the screen.
        viewModel.prepare(shareholder)
    }

    companion object {

        /**
         * Shared by every instance: the first step shows as completed and the second as current.
         */
        val stepStatuses = listOf(
            StepState.COMPLETED,
            StepState.CURRENT,
        )
    }
}
