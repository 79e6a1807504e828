/*
 * Fills the shareholder edit screen from a Shareholders event. Text inputs take the stored values,
 * and labels backed by catalogs are resolved from the view model's catalogs. The PEP radio choice
 * is set when it is known, and a two-step progress list goes to the steps adapter, which is then
 * attached to the steps recycler. Null content leaves the screen untouched; any other type fails
 * the cast.
 */
package app.compliance.shareholders

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment
import compliance.steps.StepState
import lookup.findMaritalStatusName
import lookup.findNationalityName
import lookup.findPepCategoryName

class UpdateDataObserverReference(
    private val receiver: ShareholderEditFragment
) : (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {
        (event.content as Shareholders?)?.let { action ->
            with(receiver.binding) {
                businessNameInput.setText(action.businessName)

                cuitInput.setText(action.cuit)

                participationInput.setText(action.participationPercentage)

                // A null category is sent as -1 rather than skipped, so the label is overwritten
                // on every event.
                pepCategoryText.text = findPepCategoryName(
                    categoryId = action.categoryPep ?: -1,
                    data = receiver.viewModel.catalogs.pepCategories
                )

                nationalityText.text = findNationalityName(
                    nationalityId = action.nationality ?: -1,
                    data = receiver.viewModel.catalogs.nationalities
                )

                // Marital status is matched by name rather than by id, with null sent as an empty
                // string.
                maritalStatusText.text = findMaritalStatusName(
                    maritalStatusName = action.maritalStatus ?: "",
                    data = receiver.viewModel.catalogs.maritalStatus
                )

                professionInput.setText(action.profession)

                pepRadioGroup.apply {
                    // When the flag is null, neither button is checked here, so the group keeps
                    // whatever selection it already had.
                    action.isPoliticallyExposedPerson?.let { isPep ->
                        check(if (isPep) R.id.chooseYes else R.id.chooseNo)
                    }
                }

                // The empty completion callback means nothing waits for the list diff to finish.
                receiver.stepsAdapter.submitList(action.stepStatuses()) { }
            }
            receiver.binding.stepsRecycler.adapter = receiver.stepsAdapter
        }
    }

    /**
     * Builds one state per step, first basic info and then address; for example, basic info done
     * with the address unfinished gives [COMPLETED, DEFAULT].
     */
    private fun Shareholders.stepStatuses() = mutableListOf<StepState>().apply {
        // An unfinished first step shows as CURRENT, while an unfinished address step shows as
        // DEFAULT.
        if (isBasicInfoCompleted()) add(StepState.COMPLETED) else add(StepState.CURRENT)
        if (addressInfo.isBasicInfoCompleted()) add(StepState.COMPLETED) else add(StepState.DEFAULT)
    }
}
