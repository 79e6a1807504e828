/*
 * Redraws the shareholder address form from a Shareholders event and rebuilds the two-entry step
 * indicator. It writes the address texts and resolves department and province ids to names through
 * the view model's catalogs. It then sets the form helper's items and attaches the helper as the
 * adapter of the steps view.
 */
package app.compliance.shareholders

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment
import compliance.steps.StepState
import helpers.ServiceLocator

class UpdateDataObserverReference2(private val ref: ShareholderAddressFragment) :
    Function1<LiveDataEvent<Shareholders>, Unit> {
    override fun invoke(liveDataEvent: LiveDataEvent<Shareholders>) {
        val itemStepStatus: List<StepState> = ShareholderAddressFragment.stepStatuses

        val shareholder = liveDataEvent.getContent()
        // A null content leaves both the form and the steps untouched.
        shareholder?.let {
            ref.binding.apply {
                street.setText(shareholder.addressInfo.street)
                number.setText(shareholder.addressInfo.number)
                flat.setText(shareholder.addressInfo.flat)
                postCode.setText(shareholder.addressInfo.postCode)

                // Names come from getCatalogs(), which must already be loaded or the lateinit read
                // throws.
                department.setText(
                    ServiceLocator.getOfficeName(
                        shareholder.addressInfo.department,
                        ref.viewModel.getCatalogs().offices
                    )
                )
                province.setText(
                    ServiceLocator.getProvinceName(
                        shareholder.addressInfo.province,
                        ref.viewModel.getCatalogs().provinces
                    )
                )

                // An empty location leaves whatever text the field already shows.
                if (shareholder.addressInfo.location.isNotEmpty()) {
                    location.setText(shareholder.addressInfo.location)
                }
            }
            val stepStatuses = arrayListOf<StepState>()

            val completedStatus = StepState.COMPLETED

            // The first entry is COMPLETED when the whole shareholder passes, else DEFAULT. The
            // second is COMPLETED when the address passes, else CURRENT. For example, finished
            // basics with an incomplete address give [COMPLETED, CURRENT].
            if (isBasicInfoCompleted(shareholder)) {
                stepStatuses.add(completedStatus)
            } else {
                stepStatuses.add(StepState.DEFAULT)
            }

            if (isBasicInfoCompleted(shareholder.addressInfo)) {
                stepStatuses.add(completedStatus)
            } else {
                stepStatuses.add(StepState.CURRENT)
            }

            ref.formHelper.setItems(stepStatuses, StatusItemClickListener.INSTANCE)
            // The adapter is set again after setItems on every event.
            ref.binding.steps.setAdapter(ref.formHelper)
        }
    }
}
