/*
 * Handles clicks on the balance details screen, choosing the action by the type fixed at
 * construction: type 0 logs an analytics event and asks for storage write permission, and any
 * other type shows a confirm dialog whose callback leaves the screen by popping the back stack.
 */
package balance.details

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvalor.core_app.extensions.RequestPermissions
import com.melvalor.core_app.extensions.askPermissions
import com.melvalor.home.di.balance.details.BalanceDetailsFragment

class BalanceDetailsClickListener(
    private val fragment: BalanceDetailsFragment,
    private val type: Int
) : View.OnClickListener {


    override fun onClick(view: View) {

        when (type) {
            0 -> {
                fragment.viewModel.logGoogleAnalytics(
                    fragment.viewModel.factoryPeriod.createStrategy(fragment.viewModel.filterPeriod)
                        .getStatusLabel(),
                    null
                )
                fragment.askPermissions(
                    RequestPermissions.WriteExternalStorage()
                ) {
                    // Safe call: if no bottom sheet behavior is set, this callback does nothing.
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> fragment.showConfirmDialog {
                fragment.findNavController().popBackStack()
            }
        }


    }
}
