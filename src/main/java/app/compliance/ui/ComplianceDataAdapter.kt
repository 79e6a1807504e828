/*
 * Binds a list of (string resource id, detail text) pairs to compliance rows, one row per pair in
 * list order. An empty detail marks the row as pending: it shows the empty-data placeholder in the
 * manatee color and reveals the icon. Any other detail is shown as given in the mine_shaft color,
 * with the icon gone.
 */
package app.compliance.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComplianceItemBinding
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.R

class ComplianceDataAdapter(private val listData: List<Pair<Int, String>>) :
    RecyclerView.Adapter<ComplianceDataAdapter.DataViewHolder>() {

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val (header, detail) = listData[position]
        with(holder.binding) {
            itemComplianceHeader.text = root.context.getString(header)
            // Text, color and icon visibility are all set in both cases, so a recycled holder
            // never keeps the previous row's look.
            itemComplianceDetail.text = if (detail.isNullOrEmpty()) {
                holder.context.getString(R.string.empty_data)
            } else {
                detail
            }
            val showIconPending = detail.isNullOrEmpty()
            itemComplianceDetail.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    if (showIconPending) R.color.manatee else R.color.mine_shaft
                )
            )
            itemComplianceIcon.setVisibleOrGone(showIconPending)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ComplianceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    inner class DataViewHolder(item: ComplianceItemBinding) : RecyclerView.ViewHolder(item.root) {
        val binding: ComplianceItemBinding = item
        /**
         * Kept with the holder so binding can resolve strings and colors without going back to the
         * root view.
         */
        val context: Context = item.root.context
    }
}
