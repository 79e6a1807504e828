/*
 * Click handler that only dismisses the list fragment's snackbar; the clicked view is ignored.
 */
package app.collaborators

import android.view.View
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment

class ReloadClickLambda(private val fragment: CollaboratorsListFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.dismissSnackbar()
    }
}
