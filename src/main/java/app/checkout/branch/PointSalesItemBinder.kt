/*
 * Binds one sale-point row: it shows the sale point's QR count and its capitalized branch name,
 * and wires the row tap and the delete tap to the callbacks given at construction.
 */
package app.checkout.branch

import app.ui2.capitalizeWords
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import databinding.ItemSellPointBinding
import androidx.viewbinding.ViewBinding

class PointSalesItemBinder(
    val onItemClick: (PointSalesQrModel) -> Unit,
    val onDeleteClick: (String) -> Unit
) :
    (PointSalesQrModel, ViewBinding) -> Unit {
    override fun invoke(model: PointSalesQrModel, binding: ViewBinding) {
        (binding as ItemSellPointBinding).apply {
            // The checkout count both picks the plural form and fills its text, so 3 checkouts
            // give the plural wording with "3".
            txtQuantityQr.text =
                root.context.resources.getQuantityString(
                    R.plurals.quantityQr,
                    model.checkouts.size,
                    model.checkouts.size.toString()
                )
            txtBranchOfficeName.text = model.branch.capitalizeWords()
            frameItem.setOnClickListener { onItemClick(model) }
            // Deletion is reported by the branch name string, not by the whole model.
            txtDelete.setOnClickListener { onDeleteClick(model.branch) }
        }
    }
}
