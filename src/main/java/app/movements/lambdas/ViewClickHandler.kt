/*
 * A view click callback that first dismisses the fragment's snackbar, then asks the view model to
 * load movements using the filter view model's cuit and the fragment's movementsType.
 */
package app.movements.lambdas

import android.view.View
import com.melvalor.home.di.movements.TransferMovementsFragment

class ViewClickHandler(private val fragment: TransferMovementsFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.dismissSnackbar()
        fragment.viewModel.loadMovements(androidx.navigation.fragment.b_2.e0(fragment.requireContext()), fragment.getFilterViewModel().cuit, fragment.movementsType)
    }
}
