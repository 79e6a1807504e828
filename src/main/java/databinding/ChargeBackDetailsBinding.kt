/*
 * The binding holds views that another class has already found, and it does no lookup or null
 * check of its own. The root is kept in the rootView property and returned from getRoot as a
 * ConstraintLayout.
 */
package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * Binding for a chargeback's detail (fragment_charge_back_details), built by ChargeBackDetailsFragment
 * from the views it looks up: the type chip, the close icon, the rows and the amount.
 */
class ChargeBackDetailsBinding(
    val rootView: ConstraintLayout,
    val cpType: Chip,
    val icClose: ImageView,
    val rvDetails: RecyclerView,
    val tvAmount: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
