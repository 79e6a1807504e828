/*
 * Shows payment action buttons in a RecyclerView, each with an icon and title, and reports taps
 * through onAction with the item's icon resource as its identifier. An AsyncListDiffer holds the
 * list, while the separate isEnabled flag is applied to every button on bind. Each bind also
 * replays an entrance animation.
 */
package app.pribenor

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.dorvelor.mobile.comercios.R
import ui.binding.ItemFabActionBinding

class PaymentActionAdapter(
    private val  onAction: (Int) -> Unit
    ) : RecyclerView.Adapter<PaymentActionAdapter.PaymentActionViewHolder>(){
    /**
     * Lists must be submitted through differ, because getItemCount and binding read only
     * differ.currentList.
     */
    val differ: AsyncListDiffer<PaymentAction> = AsyncListDiffer(
        this,
        PaymentActionDiffCallback()
    )

    /**
     * Whether the action buttons can be tapped; every row is redrawn when it changes.
     */
    var isEnabled = true
        private set

    /**
     * A full refresh is required because isEnabled is not part of the diffed items, so submitting
     * the same list would change nothing.
     */
    fun updateIsEnabled(enabled: Boolean) {
        isEnabled = enabled
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(
        holder: PaymentActionViewHolder,
        position: Int
    ) {
        val item = differ.currentList[position]
        with(holder) {
            binding.fabQr.setImageDrawable(ContextCompat.getDrawable(context, item.icon))
            binding.fabQr.isEnabled = isEnabled
            binding.tvQr.text = context.getString(item.title)
            // The listener is reset on each bind so that a recycled holder reports its current
            // item's icon, not an earlier one.
            binding.fabQr.setOnClickListener {
                onAction(item.icon)
            }

            // This runs on every bind, including rebinds from updateIsEnabled and scrolling, so
            // rows animate again each time.
            fun animate() {
                val view = itemView as ConstraintLayout
                // The row starts 1500 pixels below its place and slides to 0 over 500 ms, while
                // the title fades from 0 through 0.5 to 1.
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    1500f,
                    0f
                ).apply {
                    duration = 500
                }.start()
                ObjectAnimator.ofFloat(
                    view.findViewById<View>(R.id.tv_qr),
                    "alpha",
                    0f,
                    .5f,
                    1f
                ).apply {
                    duration = 500
                }.start()
            }
            animate()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentActionViewHolder {
        return PaymentActionViewHolder.from(parent)
    }

    class PaymentActionViewHolder(val binding: ItemFabActionBinding) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        companion object {

            const val ITEM_VIEW_TYPE = 0
            fun from(parent: ViewGroup) : PaymentActionViewHolder {

                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemFabActionBinding.inflate(inflater, parent, false)
                return PaymentActionViewHolder(binding)
            }
        }
    }
    class PaymentActionDiffCallback : DiffUtil.ItemCallback<PaymentAction>() {
        /**
         * Icons act as item keys, so two actions with the same icon count as one row, and
         * areContentsTheSame then falls back to equals.
         */
        override fun areItemsTheSame(oldItem: PaymentAction, newItem: PaymentAction): Boolean {
            return oldItem.icon == newItem.icon
        }

        override fun areContentsTheSame(oldItem: PaymentAction, newItem: PaymentAction): Boolean {
            return oldItem == newItem
        }
    }
}
