/*
 * Binds CardLiquidation items into dashboard cards, keeping the current list in a differ and
 * picking one of two layouts by list size. A list of exactly one item uses the unique-card layout
 * and holder, and any other size uses the standard card layout at every position. Both holders
 * follow one rule. The card whose idKey equals SKIP_LIQUIDATION_SECTION shows fixed empty-state
 * texts and an early payment deep link, and every other card shows its own title, date, icon,
 * amount and optional CTA. Clicks go to the action lambda with the card's idKey and a payload.
 */
package dashboard.liquidation

import ui.binding.FormCardBinding
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import b4.inflate
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.toDeepLinkBundle
import com.melvalor.core_app.extensions.removeTextBeforeDollar
import com.dorvelor.mobile.comercios.R
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrInvisible
import app.ui2.showView
import format.currency.CurrencyFormat
import yi.ItemCardDashboardUniqueBinding

/**
 * action receives the clicked card's idKey, plus either the card's data or, for the empty card, an
 * early payment deep link bundle.
 */
class CardLiquidationAdapter(private val action: (Int, Any?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while binding. Setting it does not notify the adapter, so the change shows only on
     * rows bound afterwards.
     */
    var amountHidden: Boolean = false

    /**
     * Lists must be submitted through this differ, since the item count, the view type and the
     * bound item all read differ.currentList.
     */
    val differ = AsyncListDiffer(this, LiquidationDiffCallback())

    override fun getItemCount() = differ.currentList.size

    /**
     * Example: a one-item list gives item_card_dashboard_unique, and a three-item list gives
     * component_card_dashboard at all three positions. The layout id doubles as the view type that
     * onCreateViewHolder checks.
     */
    override fun getItemViewType(position: Int) = if (differ.currentList.size == 1)
        R.layout.item_card_dashboard_unique
    else
        R.layout.component_card_dashboard

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = FormCardBinding.bind(view)
        val context = binding.root.context
    }

    inner class UniqueCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCardDashboardUniqueBinding.bind(view)
        val context = binding.root.context
    }

    class LiquidationDiffCallback : DiffUtil.ItemCallback<CardLiquidation>() {
        /**
         * Items are matched only by icon and title resource, so two cards sharing both count as
         * the same item.
         */
        override fun areItemsTheSame(oldItem: CardLiquidation, newItem: CardLiquidation) = oldItem.icon == newItem.icon && oldItem.title == newItem.title

        /**
         * Icon, texts, date, amount, CTA and data are compared, so any change to them rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItem: CardLiquidation, newItem: CardLiquidation) = oldItem.icon == newItem.icon &&
            oldItem.title == newItem.title && oldItem.subTitle == newItem.subTitle &&
            oldItem.date == newItem.date && oldItem.amount == newItem.amount &&
            oldItem.labelCTA == newItem.labelCTA && oldItem.data == newItem.data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            val item = differ.currentList[position]
            val clickAction = action
            // Style is set on every bind, before the branch, because a recycled holder may still
            // carry the other state's text appearance, colour and minimum lines.
            applySubtitleStyle(holder, item.idKey == SKIP_LIQUIDATION_SECTION)
            with(holder) {
                if (SKIP_LIQUIDATION_SECTION == item.idKey) {
                    binding.cardDashboardAmountLabel.apply {
                        text = context.getString(R.string.home_liquidation_empty_sub_title)
                    }

                    binding.datePaid.apply {
                        text = context.getString(R.string.home_liquidation_empty_title)
                        // The drawable is cleared so a recycled card that showed an icon does not
                        // keep it.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                    binding.goNextSecction.showView()
                    binding.goNextSecction.apply {
                        text = context.getString(R.string.home_cta_label_empty_liquidation)
                        setDebouncedClickListener {
                            clickAction(item.idKey, Features.EARLY_PAYMENT.toDeepLinkBundle())
                        }
                    }

                    // Hidden here and shown again in the other branch, since the same holder can
                    // be reused for either kind of card.
                    binding.cardDashboardAmount.hideView()
                } else {
                    binding.datePaid.apply {
                        // title is used as a format string with item.date as its argument; a title
                        // resource without a placeholder just ignores the date.
                        text = context.getString(item.title, item.date)
                        setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
                    }

                    binding.cardDashboardAmountLabel.apply {
                        text = context.getString(item.subTitle)
                        binding.cardDashboardAmount.showView()

                        binding.cardDashboardAmount.text = CurrencyFormat.formatCurrency(item.amount)

                        // The amount is formatted again on each bind before this step, so the
                        // trimming always works on a fresh value, not on a previously trimmed one.
                        if (amountHidden) {
                            binding.cardDashboardAmount.removeTextBeforeDollar()
                        }

                        // Visibility follows labelCTA on each bind, so a card without a CTA does
                        // not show a label left over from a recycled row.
                        binding.goNextSecction.setVisibleOrInvisible(item.labelCTA != null)

                        item.labelCTA?.run {
                            binding.goNextSecction.apply {
                                text = context.getString(this@run)
                                setDebouncedClickListener { clickAction(item.idKey, item.data) }
                            }
                        }
                    }
                }
            }
        }

        // A lone card with idKey 6 gets the empty-card texts and early payment link; other cards
        // show their own fields.
        if (holder is UniqueCardViewHolder) {
            val item = differ.currentList[position]
            val clickAction = action
            with(holder) {
                binding.apply {
                    if (SKIP_LIQUIDATION_SECTION == item.idKey) {
                        datePaid.text = context.getString(R.string.home_liquidation_empty_title)
                        datePaid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        cardDashboardAmountLabel.text = context.getString(R.string.home_liquidation_empty_sub_title)
                        cardDashboardAmount.hideView()
                        goNextSecction.showView()
                        goNextSecction.text = context.getString(R.string.home_cta_label_empty_liquidation)
                        goNextSecction.setDebouncedClickListener {
                            clickAction(item.idKey, Features.EARLY_PAYMENT.toDeepLinkBundle())
                        }
                        // Leaves the apply block so the regular card fields below do not overwrite
                        // the empty-state views.
                        return@apply
                    }

                    datePaid.text = context.getString(item.title, item.date)

                    datePaid.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)

                    cardDashboardAmountLabel.text = context.getString(item.subTitle)

                    cardDashboardAmount.showView()
                    cardDashboardAmount.text = CurrencyFormat.formatCurrency(item.amount)

                    if (amountHidden) {
                        cardDashboardAmount.removeTextBeforeDollar()
                    }

                    goNextSecction.setVisibleOrInvisible(item.labelCTA != null)

                    item.labelCTA?.run {
                        goNextSecction.apply {
                            text = context.getString(this@run)
                            setDebouncedClickListener { clickAction(item.idKey, item.data) }
                        }
                    }
                }
            }
        }
    }

    /**
     * With isEmpty true, the date line gets bold preset 6 and the subtitle gets neutral_text with
     * at least 2 lines. With isEmpty false, they get regular preset 6, neutral_text_weak and 1
     * line.
     */
    private fun applySubtitleStyle(
        holder: CardViewHolder,
        isEmpty: Boolean,
    ) {
        holder.run {
            binding.datePaid.run {
                setTextAppearance(
                    holder.context,
                    if (isEmpty)
                        R.style.TextAppearance_text_preset_6_bold
                    else
                        R.style.TextAppearance_text_preset_6
                )
            }

            binding.cardDashboardAmountLabel.run {
                setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        if (isEmpty)
                            R.color.neutral_text
                        else
                            R.color.neutral_text_weak
                    )
                )

                setMinLines(if (isEmpty) 2 else 1)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) =
        if (viewType == R.layout.component_card_dashboard)
            /**
             * Any other view type gets the unique holder; getItemViewType only ever yields
             * item_card_dashboard_unique besides this one.
             */
            CardViewHolder(inflate(parent, R.layout.component_card_dashboard))
        else
            UniqueCardViewHolder(inflate(parent, R.layout.item_card_dashboard_unique))

    companion object {
        // idKey of the card shown when there are no welmenia
        private const val SKIP_LIQUIDATION_SECTION = 6
    }
}
