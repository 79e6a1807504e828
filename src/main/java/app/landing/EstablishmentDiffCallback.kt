/*
 * Lets the AsyncListDiffer in ZenroVioAdapter match establishment rows by id, and redraw a row
 * only when its selection, status or subscription changes.
 */
package app.landing

import androidx.recyclerview.widget.DiffUtil
import com.melvalor.domain.entity.ZenroVioEstablishmentData

class EstablishmentDiffCallback : DiffUtil.ItemCallback<ZenroVioEstablishmentData>() {
    override fun areContentsTheSame(
        oldItem: ZenroVioEstablishmentData,
        newItem: ZenroVioEstablishmentData
    ): Boolean {
        // A change to any other field, such as bank or name, does not rebind the row.
        return oldItem.isSelected == newItem.isSelected &&
                oldItem.status == newItem.status &&
                oldItem.subscribed == newItem.subscribed
    }

    override fun areItemsTheSame(
        oldItem: ZenroVioEstablishmentData,
        newItem: ZenroVioEstablishmentData
    ): Boolean {
        return oldItem.establishmentId == newItem.establishmentId
    }
}
