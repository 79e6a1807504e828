/*
 * Drives a ZenroVioEstablishmentsFragment from service results and toolbar taps for its
 * establishments screen. As an observer, it hides loading on every event, then either shows
 * loading again, fills the list or an empty state, refreshes selection, opens a dialog, or toggles
 * the select-all item, depending on the result. As a menu listener, the apply-filters item logs an
 * analytics event, writes the selected establishment ids and an activation flag to the shared view
 * model, then opens a dialog. In both paths the shared view model's fields are set before the
 * dialog is shown.
 */
package vallador

import android.view.MenuItem
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.ui2.showView
import app.qr.analytics.event
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment
import com.dorvelor.mobile.comercios.R
import zenrovio.ZenroVioAction
import ui.base.ServiceResult
import ui.state.StateData

class EstablishmentsEventListener(
    val fragment: ZenroVioEstablishmentsFragment
) : Toolbar.OnMenuItemClickListener, Observer<LiveDataEvent<ServiceResult>> {

    override fun onChanged(event: LiveDataEvent<ServiceResult>) {
        // Loading is hidden first on every event, so only the Initial branch leaves it showing.
        fragment.hideLoading()
        when (val content = event.getContent()) {
            ServiceResult.Initial -> {
                fragment.showLoading(fragment.parentFragmentManager)
            }
            is ZenroVioAction.EstablishmentsSuccess -> {
                // The search field is shown for any loaded result, including an empty list.
                fragment.binding.tilEstablishmentSearch.showView()

                with(content) {
                    val establishments = establishmentsDataList
                    if (establishments.isNotEmpty()) {
                        // The list branch and the empty branch below pass opposite values to
                        // setContentVisibility.
                        fragment.setContentVisibility(false)
                        fragment.refreshSelectionState(establishments)

                        // Submit copies so the differ compares against fresh instances
                        fragment.adapter.differ.submitList(establishments.map { it.copy() })
                        // The check-all listener is set again on each non-empty load, replacing
                        // the previous one, and forwards the new checked state to the view model.
                        fragment.binding.cEstablishmentsSelected.setOnCheckedChangeListener(
                            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                                fragment.viewModel.checkAllEstablishments(isChecked)
                            }
                        )
                    } else {
                        fragment.setContentVisibility(true)
                        // An empty list shows the item state view with the empty-search icon and
                        // title.
                        fragment.binding.itemState.apply {
                            showView()
                            setUI(
                                StateData(
                                    iconState = R.drawable.ic_empty_search,
                                    titleText = R.string.title_empty_establishments
                                )
                            )
                        }
                    }
                }
            }
            is ZenroVioAction.EstablishmentsSelected -> {
                // Selection changes only refresh the selection state; the adapter list is not
                // resubmitted here.
                fragment.refreshSelectionState(content.establishmentsDataList)
            }
            ServiceResult.Success -> {
                // The origin is assigned before the dialog is shown, so it is already in place
                // when the dialog opens.
                fragment.sharedViewModel.origin = OriginZenroVioDialogType.ORIGIN_ERROR_LOADING_ESTABLISHMENTS
                fragment.showEstablishmentDialog(EstablishmentTextAction(fragment))
            }
            is ZenroVioAction.EnableSave -> {
                val enable = content.isEnable
                // Enables or disables the select-all item according to the view model's flag.
                fragment.selectAllItem.isEnabled = enable
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.apply_filters -> {
                when (fragment.binding.cEstablishmentsSelected.isChecked) {
                    true -> {
                        fragment.viewModel.logGoogleAnalytics(
                            AdvancePaymentAnalytics.tapSelectEstablishments.event(), null
                        )
                    }
                    false -> {
                        fragment.viewModel.logGoogleAnalytics(
                            AdvancePaymentAnalytics.tapSelectEstablishments.event(), null
                        )
                    }
                }
                fragment.sharedViewModel.origin = OriginZenroVioDialogType.ORIGIN_ACTIVATE_EARLY_PAYMENT
                // The pair's first value is always true; the second holds the ids of selected
                // establishments in list order, e.g. A selected, B not, C selected gives the ids
                // of A and C.
                fragment.sharedViewModel.listOfEstablishmentToActivate =
                    Pair(true, fragment.viewModel.establishments.filter { it.isSelected }
                        .map { it.establishmentId })
                // True only when every establishment is selected (or the list is empty)
                fragment.sharedViewModel.isActivating = fragment.viewModel.establishments.all {
                    it.isSelected
                }
                // All three shared view model fields are assigned before this dialog opens.
                fragment.showEstablishmentDialog(EstablishmentSearchCallback(fragment))
            }
        }

        // Every click is reported as consumed, including item ids other than apply_filters.
        return true
    }
}
