/*
 * Reacts to list and date events from the profile edit view model by opening the matching UI on
 * the fragment. Loading is hidden first on every event. Initial then shows it again. Success shows
 * a snackbar whose button re-sends the locality field change. ListItems opens a search dialog
 * whose selections go to ComplianceSelectionHandler. DateData opens a date picker or an info
 * dialog, chosen by field id. Any other result shows an error whose callback also re-sends the
 * locality change.
 */
package compliance2

import dialoginfo.ServiceLocator
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment
import app.dialog.InfoDialogFragment
import utils.showDialog
import snack.Snack
import app.state.ListAction
import app.searchindex.SearchIndexDialog
import ui.base.ServiceResult

internal class SetDataListObserver(private val fragment: HumanProfileEditFragment) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        with(fragment){
            // This runs even when the event content is null, so any earlier spinner is dismissed,
            // and only Initial brings it back.
            hideLoading()
            event.getContent()?.let { action ->
                with(binding) {
                    when (action) {
                        ServiceResult.Initial -> {
                            showLoading(parentFragmentManager)
                        }

                        ServiceResult.Success -> {
                            showSnackbar(
                                root,
                                Snack.build(
                                    primaryButtonText = getString(R.string.try_again_action),
                                    primaryButtonListener = LocalityClickLambda(fragment)
                                )
                            )
                        }

                        is ListAction.ListItems -> {
                            SearchIndexDialog.newInstance(
                                searchIndexData = action.searchIndexData,
                                ComplianceSelectionHandler(fragment)
                            ).show(
                                parentFragmentManager,
                                "SearchIndexFragment"
                            )
                        }

                        is ListAction.DateData -> {
                            // An idResource that matches none of the four ids below does nothing.
                            when (action.idResource) {
                                R.id.tiPersonBirthDay -> {
                                    // Stored dates are strings parsed as epoch millis. A null or
                                    // non-numeric birthDate, e.g. "1990-01-01", for which
                                    // toLongOrNull gives null, falls back to
                                    // minimumBirthDateMillis.
                                    val birthDateMillis =
                                        viewModel.complianceProfile.personInfo.birthDate?.toLongOrNull()
                                            ?: viewModel.minimumBirthDateMillis
                                    // The third argument is minimumBirthDateMillis here, but null
                                    // for the registration and contract pickers.
                                    showDatePicker(
                                        R.string.compliance_birthday_edit_dialog_title,
                                        birthDateMillis,
                                        viewModel.minimumBirthDateMillis,
                                        BirthDateUpdater(fragment)
                                    )
                                }

                                R.id.tiRegistrationDate -> {
                                    // Unlike the birth date, a missing or unparseable registration
                                    // date is passed as null, and no minimum is given.
                                    showDatePicker(
                                        R.string.compliance_registration_date_read,
                                        viewModel.complianceProfile.personInfo.registrationDate?.toLongOrNull(),
                                        null,
                                        RegistrationDateUpdater(fragment)
                                    )
                                }

                                R.id.tiContractDate -> {
                                    showDatePicker(
                                        R.string.compliance_contract_date_read,
                                        viewModel.complianceProfile.personInfo.constitutiveContractDate?.toLongOrNull(),
                                        null,
                                        ContractDateUpdater(fragment)
                                    )
                                }

                                // The obliged-subject id is not a date field, so this branch shows
                                // a highlighted explanation dialog instead of a picker.
                                R.id.tvObligedSubject -> {
                                    countdownViewModel.postDialogInfo(
                                        ServiceLocator.createHighlightDialogInfo(
                                            R.string.compliance_dialog_obliged_subject_title,
                                            R.string.compliance_dialog_obliged_subject_description,
                                            R.string.compliance_dialog_obliged_subject_description_highlight
                                        )
                                    )
                                    InfoDialogFragment.newInstance().showDialog(
                                        fragmentManager = parentFragmentManager,
                                        tag = "dialogBaseFragment",
                                        origin = "dialog sujeto"
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any result not matched above lands here. The error's callback is
                            // LocalityDialogLambda, which re-sends the locality field change.
                            showError(LocalityDialogLambda(fragment))
                        }
                    }
                }
            }
        }
    }
}
