/*
 * Handles each form submission event by first hiding the bottom sheet and the loading indicator.
 * It then branches on the result type to show loading, show the subscription outcome, offer a
 * retry snackbar, close the sheet or open the cancel dialog, or navigate to the state screen with
 * the subscribed plan.
 */
package selvalin.ui

import androidx.navigation.fragment.findNavController
import app.screen.state.SelvaLinState
import snack.Snack
import ui.base.ServiceResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment
import com.dorvelor.mobile.comercios.R

class FormUiUpdater(private val fragment: SelvaLinFormFragment) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        fragment.apply {
            // The state is read before the next line hides the sheet, so the Empty branch tests
            // the state the sheet had when the event arrived.
            val sheetState = bottomSheetBehavior?.state
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            hideLoading()
            // When getContent returns null nothing below runs, but the sheet and the loading
            // indicator are already hidden.
            event.getContent()?.also {
                when (it) {
                    is ServiceResult.Initial -> showLoading(parentFragmentManager)
                    is SelvaLinState.Loading -> showSubscriptionResult(true)
                    is ServiceResult.Success -> showSnackbar(
                        Snack.error(
                            actionMessage = getString(R.string.try_again_action),
                            action = RetryAction(this)
                        )
                    )
                    SelvaLinState.Empty -> {
                        // A hidden sheet leads to the cancel dialog, any other state hides the sheet
                        bottomSheetBehavior?.run {
                            if (sheetState == BottomSheetBehavior.STATE_HIDDEN) showCancelDialog()
                            else setState(BottomSheetBehavior.STATE_HIDDEN)
                        }
                    }
                    is SelvaLinState.SelvaLinSubscribed -> findNavController().navigate(
                        SelvaLinStateFragmentDirections.GoToSelvaLinStateFragment(it.plan, true)
                    )
                    else -> showSubscriptionResult(false)
                }
            }
        }
    }
}
