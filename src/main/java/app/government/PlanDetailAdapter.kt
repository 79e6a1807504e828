/*
 * Shows each Plan as a row with a fee line and a payment-day line. The list lives in an
 * AsyncListDiffer, so callers push new lists through differ.submitList rather than setting them
 * directly. The diff callback decides which rows move or change, and onBindViewHolder reads the
 * differ's current list at the given position.
 */
package app.government

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import databinding.ItemGovernmentPlanBinding

class PlanDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, PlanDetailDiffCallback())

    override fun getItemCount() = differ.currentList.size

    class PlanDetailDiffCallback : DiffUtil.ItemCallback<Plan>() {
        /**
         * Rows are matched by name alone, so two plans with the same name count as the same row,
         * and a renamed plan is removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Plan, newItem: Plan) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Plan, newItem: Plan) = oldItem == newItem
    }

    class PlanDetailViewHolder(val binding: ItemGovernmentPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        companion object {
            const val initialValue = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val plansHolder = holder as PlanDetailViewHolder
        val item = differ.currentList[position]

        plansHolder.binding.apply {
            // fee is turned into text before formatting, so the string resource receives two
            // string arguments.
            tvPlanFee.text = plansHolder.context.getString(
                R.string.government_carousel_fee,
                item.name,
                item.fee.toString()
            )

            // Formats in the device's default locale, passing the charge string, paymentsDay and
            // the calendar-day string as arguments in that order.
            tvPlanTitle.text = String.format(
                plansHolder.context.getString(R.string.government_carousel_days),
                plansHolder.context.getString(R.string.government_carousel_charge),
                item.paymentsDay,
                plansHolder.context.getString(R.string.government_carousel_calendar_day)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlanDetailViewHolder(
            ItemGovernmentPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
