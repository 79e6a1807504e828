/*
 * Lists plan strings in a RecyclerView, one row each, showing a fixed drawable for each known plan
 * value and hiding the image for any other value.
 */
package app.qr.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui2.hideView
import com.dorvelor.mobile.comercios.R
import databinding.ItemQrGovernmentPlanBinding

public class SelvaLinAdapter : RecyclerView.Adapter<SelvaLinAdapter.PlanViewHolder>() {

    var plans = emptyList<String>()

    override fun getItemCount(): Int = plans.size

    /** Shows [list] and redraws the rows. */
    fun submitList(list: List<String>) {
        plans = list
        // The whole list is redrawn on each submit, with no item-level diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = ItemQrGovernmentPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        // Only the exact strings 3, 6, 12, 18 and 24 map to an icon; for example "6" picks
        // ic_qr_ahora_6, while "06" or " 6" fall to null.
        val resourceId = when (plan) {
            "3" -> R.drawable.ic_qr_ahora_3
            "6" -> R.drawable.ic_qr_ahora_6
            "12" -> R.drawable.ic_qr_ahora_12
            "18" -> R.drawable.ic_qr_ahora_18
            "24" -> R.drawable.ic_qr_ahora_24
            else -> null
        }

        if (resourceId != null) {
            holder.binding.imvPlan.setImageDrawable(ContextCompat.getDrawable(holder.context, resourceId))
        } else {
            // An unmatched plan hides the image view rather than leaving it blank.
            holder.binding.imvPlan.hideView()
        }
    }

    public inner class PlanViewHolder(val binding: ItemQrGovernmentPlanBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so the bind step can load drawables with the row's own context.
         */
        val context: Context = binding.root.context
    }
}
