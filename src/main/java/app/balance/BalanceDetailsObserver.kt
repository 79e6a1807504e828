/*
 * Each balance-details event first dismisses the loading indicator, then is dispatched on its
 * content. Initial shows loading again, and either error result hides the progress view and shows
 * a snackbar. BalanceDetailsSuccess resets the shared flags callback with both flags false, then
 * navigates according to the state's establishmentSelected. Content that is null or any other
 * state falls into the empty else branch, so the screen changes only through the earlier
 * hideLoading call.
 */
package app.balance

import app.ui.state.FlagsCallbacks
import app.ui2.hideView
import balance.state.BalanceDetailsState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentBalanceBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import ui.base.ServiceResult
import snack.Snack

/**
 * The balance screen's observer of opening a balance: the liquidation list, or the only
 * liquidation's details; the receiver is the BalanceFragment.
 */
class BalanceDetailsObserver(
    private val receiver: BalanceFragment
) : Observer<LiveDataEvent<ServiceResult>> {
    override fun onChanged(value: LiveDataEvent<ServiceResult>) {
        val p1 = value
        // hideLoading runs before the state is read, so every event, Initial included, dismisses
        // any loading already shown; Initial then shows it again through the parent fragment
        // manager.
        receiver.hideLoading()
        when (val state = p1.getContent()) {
            ServiceResult.Initial -> {
                receiver.showLoading(receiver.parentFragmentManager)
            }
            is ServiceResult.ErrorServices -> {
                (receiver.binding as FragmentBalanceBinding).loginProgress.hideView()
                // ErrorServices and Error take identical steps: the progress view is hidden and
                // the same services-error text and icon appear on the binding's root view.
                receiver.showSnackbar(
                    (receiver.binding  as FragmentBalanceBinding).root,
                    Snack.build(R.string.text_snack_error_services, null, iconState = R.drawable.ic_services_error)
                )
            }
            is ServiceResult.Error -> {
                (receiver.binding as FragmentBalanceBinding).loginProgress.hideView()
                receiver.showSnackbar(
                    (receiver.binding as FragmentBalanceBinding).root,
                    Snack.build(R.string.text_snack_error_services, null, iconState = R.drawable.ic_services_error)
                )
            }
            is BalanceDetailsState.BalanceDetailsSuccess -> {
                (receiver.sharedServiceLazy.value as FlagsCallbacks).onFlagsChanged(false, false)
                // The null check is redundant with the equality test; only ALL (several
                // establishments) leads to the liquidation list.
                if (state.establishmentSelected != null && state.establishmentSelected == BalanceAdapter.DisplayMode.ALL) {
                    // The liquidation list receives the whole balance, the content carrying its
                    // first page of liquidations, and the period selected on this screen.
                    receiver.findNavController().navigateSafe(
                        BalanceNavDirections.GoToLiquidationAction(
                            balance = state.balancesData,
                            liquidationContent = state.welmeniaContent,
                            filterType = receiver.selectedPeriod
                        )
                    )
                } else {
                    // first() throws NoSuchElementException on an empty liquidationList, so this
                    // branch requires the non-ALL state to carry at least one liquidation.
                    receiver.findNavController().navigateSafe(
                        BalanceNavDirections.GoToBalanceDetailsAction(
                            liquidationData = state.welmeniaContent.liquidationList.first(),
                            filterType = receiver.selectedPeriod,
                        )
                    )

                }
            }
            else -> {

            }
        }
    }
}
