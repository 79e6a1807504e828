/*
 * Shows one card per installment group, each with an icon picked from its name and a nested list
 * of its plans. Cards come from an AsyncListDiffer fed through differ.submitList. On each bind the
 * card gets a fresh PlanDetailAdapter holding that group's plans, a shared view pool, a divider
 * decoration and a slide-in animation.
 */
package app.government

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.ui2.hideView
import com.dorvelor.mobile.comercios.R
import databinding.ItemGovernmentBinding

class SelvaLinAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every nested rvPlans, so plan rows from one card can be reused by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    val differ = AsyncListDiffer(this, SelvaLinDiffCallback())

    override fun getItemCount() = differ.currentList.size

    class SelvaLinDiffCallback : DiffUtil.ItemCallback<SelvaLin>() {
        /**
         * Because plans are compared here, a group whose plans change is treated as a different
         * item and is removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: SelvaLin,
            newItem: SelvaLin
        ) = oldItem.installmentName == newItem.installmentName && oldItem.plans == newItem.plans

        override fun areContentsTheSame(
            oldItem: SelvaLin,
            newItem: SelvaLin
        ) = oldItem == newItem
    }

    class SelvaLinViewHolder(val binding: ItemGovernmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val governmentHolder = holder as SelvaLinViewHolder
        val item = differ.currentList[position]
        val plansAdapter = PlanDetailAdapter()

        governmentHolder.binding.apply {
            // Only the five names below map to an icon. Any other name, for example "AHORA_9",
            // gives null and the image is hidden.
            when (item.installmentName) {
                AHORA_3 -> R.drawable.ic_ahora_3
                AHORA_6 -> R.drawable.ic_ahora_6
                AHORA_12 -> R.drawable.ic_ahora_12
                AHORA_18 -> R.drawable.ic_ahora_18
                AHORA_24 -> R.drawable.ic_ahora_24
                else -> null
            }?.let {
                ivwImage.setImageDrawable(ContextCompat.getDrawable(governmentHolder.context, it))
            } ?: run { ivwImage.hideView() }

            rvPlans.apply {
                setRecycledViewPool(viewPool)
                adapter = plansAdapter
                // A recycled holder keeps its decorations, so the divider is only added when none
                // is present. Otherwise every rebind would stack another bottom margin.
                if (itemDecorationCount == 0) addItemDecoration(
                    DividerDecoration(
                        DataDecorator
                            .DataDecoratorBuilder()
                            .apply { addMarginBottom(resources.getDimension(R.dimen.dimen_24).toInt()) }
                            .getDecorator()
                    )
                )
            }

            // The new adapter starts empty, so the group's plans are submitted from scratch rather
            // than diffed against the previous card's plans.
            plansAdapter.differ.submitList(item.plans)
            // Each bind slides the card from 250 pixels to the right back into place over 500 ms.
            // The item root must be a CardView or the cast fails.
            ObjectAnimator
                .ofFloat((governmentHolder.itemView as CardView), "translationX", 250f, 0f).setDuration(500)
                .start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelvaLinViewHolder(
            ItemGovernmentBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    companion object {
        private const val AHORA_3 = "AHORA_3"
        private const val AHORA_6 = "AHORA_6"
        private const val AHORA_12 = "AHORA_12"
        private const val AHORA_18 = "AHORA_18"
        private const val AHORA_24 = "AHORA_24"
    }
}
