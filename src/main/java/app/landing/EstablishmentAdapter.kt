/*
 * Lists establishments in a RecyclerView. Each row shows the brand logo, sale method, id, fantasy
 * name, bank, a status label and a subscription checkbox. Rows come from the differ's current
 * list, which callers replace by submitting new lists. On bind, the checkbox listener is removed,
 * the row is filled, and a fresh EstablishmentCheckListener is attached last. That listener
 * redraws the row's subscription control and passes the establishment id and checked state to the
 * action given to the constructor.
 */
package app.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import ui.bindings.ItemEstablishmentBinding
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import com.dorvelor.mobile.comercios.R
import oblano.ZenroVioStatus

class EstablishmentAdapter(
    private val action: (String, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Diffs submitted lists off the main thread with EstablishmentDiffCallback and notifies this
     * adapter, so list changes must go through it.
     */
    val differ = AsyncListDiffer(this, EstablishmentDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates EstablishmentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EstablishmentViewHolder)
            .bind(differ.currentList[position], action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws ClassCastException if this adapter is given a parent that is not a
        // RecyclerView.
        val binding = ItemEstablishmentBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return EstablishmentViewHolder(binding)
    }

    inner class EstablishmentViewHolder(
        val binding: ItemEstablishmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            zenroVioEstablishmentData: ZenroVioEstablishmentData,
            action: (String, Boolean) -> Unit
        ) {
            // Cleared first and attached again at the end of bind, so a recycled row never keeps a
            // listener holding the previous establishment.
            binding.checkBox.setOnCheckedChangeListener(null)
            CardBrandImageLoader().loadBrandLogo(zenroVioEstablishmentData.brand, binding.brandImage)
            binding.saleMethodText.text = zenroVioEstablishmentData.saleMethod
            binding.idText.text = zenroVioEstablishmentData.establishmentId
            binding.fantasyNameText.text = zenroVioEstablishmentData.fantasyName
            binding.bankText.text = zenroVioEstablishmentData.bank
            with(binding.progressText) {
                // The status label is shown only for IN_PROGRESS establishments, whose icon and
                // text are set below.
                setVisibleOrGone(visible =
                    zenroVioEstablishmentData.status == ZenroVioStatus.IN_PROGRESS
                )
            }
            (when {
                // IN_PROGRESS rows get the expired circle when subscribed and the pending circle
                // otherwise. Any other status yields null, which leaves the label's icon as it
                // was, though that label is hidden for such rows.
                zenroVioEstablishmentData.status == ZenroVioStatus.IN_PROGRESS
                        && zenroVioEstablishmentData.subscribed -> R.drawable.background_circle_expired
                zenroVioEstablishmentData.status == ZenroVioStatus.IN_PROGRESS
                        && !zenroVioEstablishmentData.subscribed -> R.drawable.background_circle_pending
                else -> null
            })?.let { value ->
                binding.progressText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        binding.progressText.context, value
                    ), null
                )
            }

            (when {
                // The text pairs with the icon above: subscribed gives the low-in-progress string,
                // and unsubscribed gives the up-in-progress string.
                zenroVioEstablishmentData.status == ZenroVioStatus.IN_PROGRESS
                        && zenroVioEstablishmentData.subscribed -> R.string.early_payment_onboarding_low_in_progress
                zenroVioEstablishmentData.status == ZenroVioStatus.IN_PROGRESS
                        && !zenroVioEstablishmentData.subscribed -> R.string.early_payment_onboarding_up_in_progress
                else -> null
            })?.let {
                binding.progressText.text = binding.progressText.context.getString(it)
            }

            bindSubscription(zenroVioEstablishmentData)

            binding.checkBox.setOnCheckedChangeListener(
                EstablishmentCheckListener(
                    holder = this,
                    establishment = zenroVioEstablishmentData,
                    action = action
                )
            )
        }

        /**
         * Also runs from EstablishmentCheckListener on each toggle. ACTIVE rows show
         * ic_remove_item when subscribed and ic_add_item when not. IN_PROGRESS rows are first made
         * visible and then get hideView, and rows with any other status are set gone and also get
         * hideView.
         */
        fun bindSubscription(zenroVioEstablishmentData: ZenroVioEstablishmentData) {
            with(binding.checkBox) {
                setVisibleOrGone(visible = zenroVioEstablishmentData.status == ZenroVioStatus.ACTIVE
                            || zenroVioEstablishmentData.status == ZenroVioStatus.IN_PROGRESS
                )
                (if (zenroVioEstablishmentData.status == ZenroVioStatus.ACTIVE) {
                    if (zenroVioEstablishmentData.subscribed) {
                        R.drawable.ic_remove_item
                    } else {
                        R.drawable.ic_add_item
                    }
                } else {
                    null
                })?.let {
                    setBackgroundResource(it)
                } ?: kotlin.run {
                    hideView()
                }
            }
        }
    }

    class EstablishmentDiffCallback : DiffUtil.ItemCallback<ZenroVioEstablishmentData>() {

        override fun areContentsTheSame(
            oldItem: ZenroVioEstablishmentData,
            newItem: ZenroVioEstablishmentData
        ): Boolean {
            // Only subscribed and status are compared, so a change to the brand, names, bank or
            // sale method alone does not rebind the row.
            return oldItem.subscribed == newItem.subscribed && oldItem.status == newItem.status
        }

        override fun areItemsTheSame(
            oldItem: ZenroVioEstablishmentData,
            newItem: ZenroVioEstablishmentData
        ): Boolean {
            // Rows are matched by establishmentId alone.
            return oldItem.establishmentId == newItem.establishmentId
        }
    }
}
