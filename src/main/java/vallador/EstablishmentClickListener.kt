/*
 * Click listener for the establishments screen; the type given at construction chooses what a
 * click does. Type 0 passes the click to the activity's back handling. Any other value hides the
 * keyboard opened from the search layout and empties the search text field.
 */
package vallador

import android.view.View
import app.ui2.hideKeyboardFromContext
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment

class EstablishmentClickListener(
    private val fragment: ZenroVioEstablishmentsFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        return when (type) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                fragment.binding.tilEstablishmentSearch.hideKeyboardFromContext(fragment.requireContext())
                fragment.binding.tiEstablishmentsSearch.setText("")
            }
        }
    }
}
