/*
 * Shows a mixed RecyclerView list of TransactionSection rows: a disclaimer, online movements and
 * unified movements. submitList stores the sections and redraws the list. getItemViewType returns
 * each section's layout resource, onCreateViewHolder inflates the matching binding from it, and
 * onBindViewHolder casts the section back to its subtype to fill the views. Row taps go to
 * actionMovements and close taps go to actionDisclaimer, so both must be set before the first
 * bind. Every bind ends with a slide-in animation on the row.
 */
package movements.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.extensions.highlightClickableResources
import com.melvalor.home.domain.entity.movements.MovementsData
import com.dorvelor.mobile.comercios.R
import androidx.core.content.ContextCompat
import app.cardbrand.CardBrandImageLoader
import app.ui2.formatUtcEpoch
import app.ui2.lastFourDigits
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import format.currency.CurrencyFormat
import movement.style.formatTransactionAmount
import movement.style.getStatusBackgroundResId
import movement.style.movementTypeLabelResId
import movement.style.toStatusStyle
import yi.ItemMovementsDisclaimerBinding
import yi.ItemOnlineMovementsBinding
import yi.ItemUnifiedMovementsBinding

class MovementsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the data behind a tapped row: a UnifiedMovementData for unified rows or a
     * MovementsData for online rows, so the handler has to check the type. Because it is lateinit,
     * it must be set before any movement row binds, or reading it throws.
     */
    lateinit var actionMovements: (Any) -> Unit

    /**
     * Runs when the disclaimer's close icon is tapped, and must be assigned before a disclaimer
     * row binds.
     */
    lateinit var actionDisclaimer: () -> Unit

    /**
     * Backs every position. Assigning it directly does not notify the RecyclerView, while
     * submitList does both.
     */
    var sections: List<TransactionSection> = emptyList()

    /**
     * A row of the movements list as MovementsViewModel builds it: the header, then one entry per
     * movement.
     */
    sealed class MovementsItem {

        /** The list header; showDisclaimer tells whether the disclaimer goes in it. */
        data class Header(val showDisclaimer: Boolean = false) : MovementsItem()

        data class Entry(val movement: MovementsData) : MovementsItem()
    }

    /**
     * Replaces the rows and redraws the list.
     */
    fun submitList(list: List<TransactionSection>) {
        sections = list
        // A full refresh rebinds every visible row, so each one replays the slide-in animation at
        // the end of onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    /**
     * The view type is the section's layout resource id, which onCreateViewHolder matches to pick
     * the holder class.
     */
    override fun getItemViewType(position: Int): Int = sections[position].layout

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DisclaimerViewHolder -> {

                // The cast holds because this holder was created for this position's view type. A
                // section whose layout maps to a different holder would throw ClassCastException.
                val section = sections[position] as TransactionSection.Disclaimer
                // Read at bind time, so reassigning a callback later only reaches rows bound after
                // the change.
                val actionDisclaimer = this.actionDisclaimer


                with(holder.binding) {

                    ivMoreInfo.setVisibleOrGone(section.showIcon)

                    // Taps on the highlighted parts go to HighlightClickListener, which ignores
                    // them. The only listener set in this row is on ivClose.
                    tvDisclaimer.highlightClickableResources(
                        highlights = section.textHighlight,
                        textComplete = section.textCompleted,
                        colorRes = R.color.neutral_text_inv,
                        textAppearance = R.style.TextAppearance_text_preset_8_bold,
                        onClickListener = HighlightClickListener
                    )

                    ivClose.setDebouncedClickListener(DisclaimerCloseAction(actionDisclaimer))
                }
            }


            is UnifiedViewHolder -> {
                val section = sections[position] as TransactionSection.UnifiedTransaction
                val onClickListener = actionMovements

                with(holder.binding) {
                    holder.context.also { context ->
                        section.unifiedMovement.also { movement ->

                            movement.establishment.brand.also { brand ->
                                CardBrandImageLoader().loadBrandLogo(brand, imgBrand)
                            }

                            tvCardNumber.text = movement.cardNumber.lastFourDigits()

                            // Fills one format string with the date, shown as dd/MM/yyyy, and the
                            // type label resolved through movementTypeLabelResId.
                            tvDateMethod.text = context.getString(
                                R.string.home_movements_list_date_type,
                                formatUtcEpoch(movement.transactionDate, "dd/MM/yyyy"),
                                context.getString(movementTypeLabelResId(movement.movementType))
                            )

                            CurrencyFormat.formatOrEmpty(movement.transactionAmount).also { amount ->

                                tvAmount.text = amount

                                // The colour follows the formatted text, not a number. Any minus
                                // sign in it, as in -150.00, selects danger_text; otherwise the
                                // row gets neutral_text_strong.
                                if (amount.contains("-")) {
                                    R.color.danger_text.also { color ->
                                        tvAmount.setTextColor(ContextCompat.getColor(context, color))
                                    }
                                } else {
                                    R.color.neutral_text_strong.also { color ->
                                        tvAmount.setTextColor(ContextCompat.getColor(context, color))
                                    }
                                }

                            }

                            movement.transactionStatus.toStatusStyle()
                                .also { style ->
                                    with(style) {
                                        tvState.text = context.getString(this.status)
                                        tvState.setTextColor(ContextCompat.getColor(context, this.textColor))
                                        // Tinting keeps the badge's background drawable and only
                                        // recolours it with the style's backgroundColor.
                                        tvState.backgroundTintList =
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(context, this.backgroundColor)
                                            )
                                    }
                                }

                        }

                    }

                    // The action holds the whole section and hands its unifiedMovement to
                    // actionMovements on tap.
                    root.setDebouncedClickListener(UnifiedMovementClickAction(section, onClickListener))

                }

            }

            is OnlineViewHolder -> {
                val section = sections[position] as TransactionSection.OnlineTransaction
                val onClickListener = actionMovements

                with(holder.binding) {
                    holder.context.also { context ->
                        section.movementsData.also { movement ->

                            // Masked card number paired with the payment date
                            Pair("**** " + movement.cardNumber.takeLast(4), movement.paymentDate).also { (legend, date) ->

                                tVMovementsType.text = legend
                                // Online rows use dd MMM yyyy, unlike the dd/MM/yyyy of unified
                                // rows.
                                tVMovementsDate.text = formatUtcEpoch(date, "dd MMM yyyy")

                            }

                            // Online rows show their status as an image, not the tinted text badge
                            // of unified rows.
                            movement.getStatusBackgroundResId().also { res ->

                                ivwState.setImageDrawable(
                                    ContextCompat.getDrawable(context, res)
                                )
                            }

                            CardBrandImageLoader().loadBrandLogo(movement.establishment.brand, imgBrand)

                            tvMovementsId.text = movement.establishment.idEstablishment

                            movement.formatTransactionAmount().also { amount ->

                                tvMovementsAmount.text = amount

                                // Uses the same minus-sign rule as the unified row, applied to the
                                // text from formatTransactionAmount.
                                if (amount.contains("-")) {
                                    R.color.danger_text.also { color ->
                                        tvMovementsAmount.setTextColor(ContextCompat.getColor(context, color))
                                    }
                                } else {
                                    R.color.neutral_text_strong.also { color ->
                                        tvMovementsAmount.setTextColor(ContextCompat.getColor(context, color))
                                    }
                                }

                            }


                        }
                    }
                    // Hands the row's MovementsData to actionMovements on tap.
                    root.setDebouncedClickListener(OnlineMovementClickAction(onClickListener, section.movementsData))
                }
            }
        }
        // Slide each bound row in from above
        ((holder.itemView as ConstraintLayout)).also { view ->

            ObjectAnimator.ofFloat(view, "translationY", -100f, 0f).also { animation ->
                animation.duration = 500
                // Moves the row from translationY -100 px to 0 over 500 ms, on every bind,
                // including rows rebound while scrolling.
                animation.start()
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Only the disclaimer and unified layouts are matched. Every other view type,
        // item_online_movements included, gets an OnlineViewHolder.
        return when (viewType) {
            R.layout.item_movements_disclaimer -> {
                // Inflated with attachToParent false because the RecyclerView adds the row view
                // itself.
                DisclaimerViewHolder(
                    ItemMovementsDisclaimerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }

            R.layout.item_unified_movements -> {
                UnifiedViewHolder(
                    ItemUnifiedMovementsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }

            else -> {
                OnlineViewHolder(
                    ItemOnlineMovementsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }


    }

    class UnifiedViewHolder(
        val binding: ItemUnifiedMovementsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached from the root view once, when the holder is created, and reused on every bind.
         */
        val context: Context = binding.root.context
    }

    class OnlineViewHolder(
        val binding: ItemOnlineMovementsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    class DisclaimerViewHolder(
        val binding: ItemMovementsDisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object

}
