/*
 * Shows installment plans as a list of header rows and plan rows, highlights one plan row and
 * reports taps. The row kind comes from the item's type: ItemInstallmentData items are plan rows,
 * and every other InstallmentItem is a header with nothing bound to it. updateData or submitList
 * replaces the rows. selectInstallment sets selectedPosition, and onBindViewHolder paints the
 * highlight from it. A tap only hands the plan item to action through ActionClickListener; moving
 * the highlight takes a call to selectInstallment.
 */
package paymentlink.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filters.ActionClickListener
import com.dorvelor.mobile.comercios.R
import databinding.ItemPaymentInstallmentsBinding
import databinding.ItemPaymentInstallmentsHeaderBinding

class InstallmentsAdapter(
    private val action: (selectedInstallment: InstallmentItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<InstallmentItem> = listOf()
    /**
     * This is an index into items with header rows included. -1 means no row is highlighted.
     */
    var selectedPosition: Int = -1

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1

        /** The installments screen's form: the tapped row is handed over as is. */
        operator fun invoke(listener: (Any) -> Unit) = InstallmentsAdapter(action = { listener(it) })
    }

    /** Same as [updateData], under the name the installments screen uses. */
    fun submitList(newItems: List<InstallmentItem>) = updateData(newItems)

    /**
     * Replaces every row, headers included, and redraws the list.
     */
    fun updateData(newItems: List<InstallmentItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Highlights the row equal to [installment]; when no row matches, nothing is highlighted.
     */
    fun selectInstallment(installment: InstallmentItem) {
        // indexOf compares with equals and takes the first match. For example, items header, plan
        // A, plan B with plan B give 2, while an item not in the list gives -1.
        selectedPosition = items.indexOf(installment)
        // Every row is redrawn because both the old and the new highlighted rows need repainting.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Any item that is not ItemInstallmentData is shown as a header row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is InstallmentItem.ItemInstallmentData) VIEW_TYPE_ITEM else VIEW_TYPE_HEADER

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InstallmentViewHolder) {
            // The cast holds because getItemViewType gives a plan row holder only to
            // ItemInstallmentData items.
            val item = items[position] as InstallmentItem.ItemInstallmentData
            holder.binding.apply {
                txvInstallmentTitle.text = item.installmentTitle
                // The background is reset on unselected rows so a recycled view does not keep
                // the highlight.
                if (position == selectedPosition) root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.neutral_bg_weak))
                else root.setBackgroundColor(Color.TRANSPARENT)
                // A fresh listener per bind carries this row's item, so a recycled view reports
                // the item it currently shows.
                root.setOnClickListener(ActionClickListener(7, action, item))
            }
        } else if (holder is InstallmentHeaderViewHolder) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than VIEW_TYPE_HEADER gets a plan row.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val headerView = inflater.inflate(R.layout.item_payment_installments_header, parent, false)
    
                val headerBinding = ItemPaymentInstallmentsHeaderBinding.bind(headerView)
                InstallmentHeaderViewHolder(headerBinding)
            }
    
            else -> {
                val listItemView = inflater.inflate(R.layout.item_payment_installments, parent, false)
    
                val listItemBinding = ItemPaymentInstallmentsBinding.bind(listItemView)
                InstallmentViewHolder(listItemBinding)
            }
        }
    }

    inner class InstallmentViewHolder(val binding: ItemPaymentInstallmentsBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Header rows keep no binding because nothing in them is set per item.
     */
    inner class InstallmentHeaderViewHolder(binding: ItemPaymentInstallmentsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
