package com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders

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
import compliance.ComplianceViewModel
import app.dialog.CountdownViewModel
import app.util2.MaskedTextWatcher
import app.compliance.shareholders.ShareholderAddressViewModel
import app.compliance.shareholders.ShareholderEditArgs
import compliance.steps.StepsAdapter
import movements.setDebouncedClickListener
import viewmodel.fragmentViewModel

class ShareholderEditFragment: BaseFragment<FragmentShareholderEditBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by fragmentViewModel<ShareholderAddressViewModel>()
    private val toolbarViewModel by fragmentViewModel<ComplianceViewModel>()
    private val navigationViewModel by fragmentViewModel<CountdownViewModel>()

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
            tiShareholderName.attachFocusValidation(tilShareholderName)
            tiShareholderCuit.attachFocusValidation(tilShareholderCuit)
            tiShareholderPercentage.attachFocusValidation(tilShareholderPercentage)
            tiPepCategory.attachFocusValidation(tilPepCategory)
            tiProfession.attachFocusValidation(tilProfession)
            tiNationality.attachFocusValidation(tilNationality)
            tiMaritalStatus.attachFocusValidation(tilMaritalStatus)

            tiShareholderName.doAfterTextChanged {
                inputWatcher.stateChanged(Pair(binding, it?.length == 0))
            }
            // Add text change listeners to validate the input as the user types
            tiShareholderPercentage.doAfterTextChanged {
                inputWatcher.stateChanged(Pair(binding, it?.length == 0))
            }

            tiProfession.doAfterTextChanged {
                inputWatcher.stateChanged(Pair(binding, it?.length == 0))
            }

            // Only digits can be typed in the percentage field.
            tiShareholderPercentage.filters = arrayOf(digitsFilter)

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
                tilPepCategory.let {
                    it.isVisible = checkedId == R.id.chooseYes

                    // Answering no hides the category field and clears it, so a hidden category is
                    // not kept. The state is then reported as empty.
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
                // The dash must be accepted alongside the digits, because the mask inserts dashes
                // into the field's text.
                keyListener = DigitsKeyListener.getInstance("0123456789-")

                // The length cap of 13 matches the mask: 2 digits, a dash, 8 digits, a dash and 1
                // digit.
                applyInputFilters(13)

                val maskFormatter = object : MaskedTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        // A complete CUIT is 13 characters long, dashes included
                        if (s.toString().length == 13) {
                            tilShareholderCuit.error = null
                            inputWatcher.stateChanged(Pair(binding, false))
                        } else {
                            inputWatcher.stateChanged(Pair(binding, true))
                        }
                    }
                }

                // Each # stands for one digit; the dashes are fixed characters of the mask.
                maskFormatter.mask = "##-########-#"

                addTextChangedListener(maskFormatter)
            }
        }

        /**
         * Observers
         */
        viewModel.apply {
            searchIndexEvent.observe(viewLifecycleOwner) {
                // A null module code is ignored, so no search screen is opened.
                it?.also { moduleCode ->
                    navigationViewModel.openSearch(moduleCode)
                }
            }

            shareholderEvent.observe(viewLifecycleOwner) {
                inputWatcher.stateChanged(Pair(binding, it == null))
            }

            viewStateEvent.observe(viewLifecycleOwner) {
                it?.also {
                    binding.apply {
                        // The adapter is attached to the step list each time a view state arrives,
                        // before the fields are filled.
                        rwStep.adapter = inputWatcher
                        tiShareholderName.setText(it.fullName)
                        // The stored value holds digits only; the mask watcher attached below is
                        // what shows the dashes on screen.
                        tiShareholderCuit.setText(it.numbersOnly)
                        tiNationality.setText(it.nationality)
                        tiProfession.setText(it.profession)
                    }
                }
            }

            basicInfoCompletedEvent.observe(viewLifecycleOwner) {
                it?.also {
                    binding.btnSave.isEnabled = !it
                }
            }

            completedEvent.observe(viewLifecycleOwner) {
                // When the completed event fires, the shareholder is built from the text currently
                // in the fields, not from the loaded state.
                it?.also {
                    viewModel.addOrEditShareholder(Shareholders(
                        fullName = binding.tiShareholderName.text.toString(),
                        numbersOnly = binding.tiShareholderCuit.text.toString().replace("-", ""),
                        totalCapital = binding.tiShareholderPercentage.text.toString().toFloatOrNull(),
                        nationality = binding.tiNationality.text.toString(),
                        profession = binding.tiProfession.text.toString()
                    ))
                }
            }

            // This listener only receives results sent with the "key_dialog" key through the child
            // fragment manager. It is tied to the view lifecycle, so it stops when the view is
            // destroyed.
            childFragmentManager.setFragmentResultListener(
                "key_dialog", viewLifecycleOwner
            ) { _, bundle ->
                viewModel.confirmedShareholder(bundle)
            }
        }
        // A missing shareholder argument loads an empty Shareholders, so the same screen serves
        // both adding and editing.
        viewModel.loadCatalogs(
            args.shareholder?.let { shareholder ->
                shareholder
            } ?: Shareholders()
        )
    }

    /**
     * Property initializers run when the fragment is constructed, so this adapter exists before
     * onViewCreated even though it is declared last. Each stateChanged call passes the binding and
     * a flag, where true means the field is empty or incomplete.
     */
    private val inputWatcher = StepsAdapter()
}
