/*
 * Turns a list of DetailItem rows into the views of a detail screen shown in a RecyclerView. Each
 * item's layout id serves as its view type: onCreateViewHolder picks a holder class from it, and
 * onBindViewHolder picks its branch by holder class and casts the item to the matching DetailItem
 * subtype. Section headers keep their open state in a SparseBooleanArray that setItems seeds and a
 * header tap replaces, and each change redraws the whole list. Nested lists for transactions,
 * sections and date groups share one RecycledViewPool, and button taps go out through the optional
 * onAction callback.
 */
package app.details.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.cardbrand.CardBrandImageLoader
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.modules.ButtonStyle2
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.showView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.melvalor.core_app.domain.entity.payment.TransactionDetailData
import com.dorvelor.mobile.comercios.R
import format.currency.formatCurrency

/**
 * The onAction callback is handed to every ButtonsHolder and receives the action, the button's
 * style and its text resource id; when it is null, taps on those buttons do nothing.
 */
class DetailsAdapter(
    private val onAction: ((Action2, ButtonStyle2, Int) -> Unit)? = null,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * setItems must run before the list asks for a count or a bind, because reading a lateinit
     * property before it is assigned throws.
     */
    private lateinit var items: List<DetailItem>
    /**
     * One pool serves the nested lists of transaction, section and date rows, so their row views
     * can be reused across all of them.
     */
    private val recycledPool = RecycledViewPool()
    /**
     * Keyed by a section's header string resource id, with true meaning open; a header tap swaps
     * in a new array rather than changing this one in place.
     */
    private var selectedSections = SparseBooleanArray()

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; the parent is passed
     * only so the layout params are resolved.
     */
    private fun inflateView(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /**
     * The whole list is redrawn, since any row may change and the section flags may change with
     * it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<DetailItem>) {
        this.items = items
        // Each header's isSectionOpen flag overwrites whatever state its key had, so a new list
        // resets the sections it names; keys missing from the new list keep their old values.
        items.filterIsInstance<DetailItem.ItemHeaderSectionDetails>().forEach {
            selectedSections.put(it.headerSection, it.isSectionOpen)
        }
        notifyDataSetChanged()
    }

    /** The same as [setItems], under the name the collaborator detail uses. */
    fun submitList(items: List<DetailItem>) = setItems(items)

    /** The list this adapter is shown in, while it is attached to one. */
    private var attachedList: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept only so scrollToStart can reach the list; it is cleared on detach so the adapter
        // holds no stale list.
        attachedList = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedList = null
    }

    /** Scrolls the list back to its first row (nothing happens before it is attached). */
    fun scrollToStart() {
        attachedList?.scrollToPosition(0)
    }

    /**
     * The adapter itself only ever creates ButtonAction(2), which it passes to onAction on every
     * button tap.
     */
    sealed class Action2(val type: Int) {
        class ButtonAction(type: Int) : Action2(type)
    }

    /**
     * The item's layout resource id is the view type, and onCreateViewHolder switches on the same
     * ids.
     */
    override fun getItemViewType(position: Int) = items[position]?.layout ?: 0

    override fun getItemCount() = items.size

    /**
     * Each known layout id inflates that layout and wraps it in its own holder; any other id,
     * including 0, falls to the divider layout with BaseItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_data_header_liquidation_detail -> {
                val binding = inflateView(parent, R.layout.item_data_header_liquidation_detail)
                ChipViewHolder(binding)
            }

            R.layout.item_total_liquidation_detail -> {
                val binding = inflateView(parent, R.layout.item_total_liquidation_detail)
                AmountHolder(binding)
            }

            R.layout.item_data_liquidation_detail -> {
                val binding = inflateView(parent, R.layout.item_data_liquidation_detail)
                AmountViewHolder(binding)
            }

            R.layout.item_details -> {
                val binding = inflateView(parent, R.layout.item_details)
                KeyValueViewHolder(binding)
            }

            R.layout.item_data_disclaimer -> {
                val binding = inflateView(parent, R.layout.item_data_disclaimer)
                CardViewHolder(binding)
            }

            R.layout.item_data_message -> {
                val binding = inflateView(parent, R.layout.item_data_message)
                WarningViewHolder(binding)
            }

            R.layout.item_data_collaborator_detail -> {
                val binding = inflateView(parent, R.layout.item_data_collaborator_detail)
                DataTitleViewHolder(binding)
            }

            R.layout.item_data_transaction_details -> {
                val binding = inflateView(parent, R.layout.item_data_transaction_details)
                RejectHolder(binding)
            }

            R.layout.item_payment_history_button -> {
                val binding = inflateView(parent, R.layout.item_payment_history_button)
                ButtonsHolder(binding, onAction)
            }

            R.layout.item_section_header -> {
                val binding = inflateView(parent, R.layout.item_section_header)
                SectionViewHolder(binding)
            }

            R.layout.item_date_details -> {
                val binding = inflateView(parent, R.layout.item_date_details)
                DatePayViewHolder(binding)
            }

            R.layout.item_section_date -> {
                val binding = inflateView(parent, R.layout.item_section_date)
                SectionHolder(binding)
            }

            R.layout.item_divider_vertical_detail -> {
                val binding = inflateView(parent, R.layout.item_divider_vertical_detail)
                AltItemViewHolder(binding)
            }

            else -> {
                // A type of 0 (or any id not listed above) lands here, so unknown rows show as a
                // divider.
                val binding = inflateView(parent, R.layout.item_divider_detail)
                BaseItemViewHolder(binding)
            }
        }
    }

    /**
     * The holder class decides which DetailItem subtype the item is cast to; if an item's layout
     * and type disagree, the cast throws a ClassCastException. BaseItemViewHolder and
     * AltItemViewHolder have no branch, so nothing is bound on them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is ChipViewHolder -> {
                item as DetailItem.ItemHeaderDetailsData

                // The brand image and the type chip are hidden when they have nothing to show; a
                // chip with both type and typeString null stays gone.
                holder.binding.imvBrand.setVisibleOrGone(item.brand != null)
                holder.binding.cpType.setVisibleOrGone(item.type != null || item.typeString != null)

                // A new loader is made on every bind of a branded header.
                item.brand?.let { brand ->
                    val imageLoader = CardBrandImageLoader()
                    imageLoader.loadBrandLogo(
                        brand = brand,
                        imageView = holder.binding.imvBrand,
                    )
                }

                holder.binding.tvDetail.apply {
                    // With a brand, the detail text is the item's body, aligned to the end in
                    // grey; without one, it is a centred count built from the (string resource,
                    // count) pair, e.g. a plural-style string filled with 3.
                    if (item.brand != null) {
                        text = item.body
                        textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                        setTextAppearance(context, R.style.TextAppearance_text_preset_7)
                        setTextColor(ContextCompat.getColor(context, R.color.mid_gray))

                    } else {
                        val (countRes, count) = item.establishmentCount
                        text = context.getString(countRes, count)
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        setTextAppearance(context, R.style.TextAppearance_text_preset_8)
                        setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                    }
                }

                item.type?.let { typeRes ->
                    holder.binding.cpType.text = holder.binding.tvDetail.context.getString(typeRes)
                }
                // typeString is applied after the type resource, so when both are set the chip
                // shows typeString.
                item.typeString?.let { typeString ->
                    holder.binding.cpType.text = typeString
                }
            }

            is AmountHolder -> {
                item as DetailItem.ItemTotalDetailsData
                holder.binding.titleView.text = holder.context.getString(item.key)
                // The numeric total is shown through formatCurrency, and the title comes from the
                // key resource.
                holder.binding.valueView.text = item.value.formatCurrency()
            }

            is AmountViewHolder -> {
                item as DetailItem.ItemDetailsData
                holder.binding.titleView.text =
                    holder.binding.titleView.context.getString(item.key)

                // A row with neither a number nor a string value is styled as a bold, strong
                // heading; otherwise the title takes the item's own colour and text appearance.
                val (colorSolid, textStyle) = if (item.value == null && item.valueString == null)
                    R.color.neutral_text_strong to R.style.TextAppearance_text_preset_8_bold
                else
                    item.valueTextColor to item.valueTextAppearanceDescription

                holder.binding.titleView.setTextColor(
                    ContextCompat.getColor(holder.binding.titleView.context, colorSolid)
                )
                holder.binding.titleView.setTextAppearance(
                    holder.binding.titleView.context,
                    textStyle,
                )

                holder.binding.valueView.setVisibleOrGone(
                    item.value != null || item.valueString != null
                )

                // The value colour starts neutral and only turns to danger for a negative amount
                // or a string starting with a minus.
                var colorSolidValue = R.color.neutral_text_strong

                item.value?.also { value ->
                    holder.binding.valueView.text = value.formatCurrency()
                    // For example, -12.5 becomes danger text, while 0 keeps the neutral colour.
                    if (value < 0) colorSolidValue = R.color.danger_text
                }
                // valueString is applied after value, so when both are set its text is shown;
                // either can switch the colour to danger and neither switches it back.
                item.valueString?.also { strValue ->
                    holder.binding.valueView.text = strValue
                    // The length check keeps a lone "-" neutral, while "-5" turns red.
                    if (strValue.length > 1 && strValue.startsWith("-")) {
                        colorSolidValue = R.color.danger_text
                    }
                }
                holder.binding.valueView.setTextColor(
                    ContextCompat.getColor(holder.binding.valueView.context, colorSolidValue)
                )
                holder.binding.valueView.setTextAppearance(
                    holder.binding.valueView.context,
                    item.valueTextAppearance,
                )
            }

            is KeyValueViewHolder -> {
                item as DetailItem.ItemDetailsText
                holder.binding.keyView.text = holder.context.getString(item.key)
                holder.binding.valueView.apply {
                    text = item.valueString
                }
            }

            is CardViewHolder -> {
                // A WARNING level gets warning icon, background and text colours; every other
                // level gets the info colours.
                item as DetailItem.ItemDetailsDisclaimer

                when (item.disclaimerType) {
                    AlertLevel.WARNING -> {
                        holder.binding.iconView.setImageTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(holder.context, R.color.warning_ic)
                            )
                        )
                        holder.binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(holder.context, R.color.warning_bg_weak)
                        )

                        holder.binding.textView.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.warning_text)
                        )

                        when {
                            // A literal textString wins over the text string resource, which is
                            // only read when textString is null.
                            item.textString != null -> holder.binding.textView.text =
                                item.textString

                            else -> holder.binding.textView.text =
                                holder.context.getString(item.text)
                        }
                    }

                    else -> {
                        holder.binding.iconView.setImageTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(holder.context, R.color.info_ic)
                            )
                        )
                        holder.binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(holder.context, R.color.info_bg_weak)
                        )
                        holder.binding.textView.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.info_text)
                        )

                        when {
                            item.textString != null -> holder.binding.textView.text =
                                item.textString

                            else -> holder.binding.textView.text =
                                holder.context.getString(item.text)
                        }
                    }
                }
            }

            is WarningViewHolder -> {
                item as DetailItem.ItemDetailsMessage
                // An empty or null message hides the card and skips the rest of the styling.
                // Otherwise the card is shown again before it is styled.
                if (item.textString.isNullOrEmpty()) {
                    (holder.binding.root as MaterialCardView).hideView()
                    return
                }
                (holder.binding.root as MaterialCardView).showView()
                // DANGER is the only level that sets an icon drawable; WARNING and the fallback
                // pass null and differ only in colours.
                when (item.disclaimerType) {
                    AlertLevel.WARNING -> {
                        holder.setIcon(R.color.warning_ic, null)
                        holder.setCardBackground(R.color.warning_bg_weak)
                        holder.setWarningTitle(R.color.warning_text, item.title)
                        holder.setDescription(R.color.warning_text, item.textString)
                    }

                    AlertLevel.DANGER -> {
                        holder.setIcon(R.color.danger_ic, R.drawable.ic_rejected)
                        holder.setCardBackground(R.color.danger_bg_weak)
                        holder.setWarningTitle(R.color.danger_text, item.title)
                        holder.setDescription(R.color.danger_text, item.textString)
                    }

                    else -> {
                        holder.setIcon(R.color.info_ic, null)
                        holder.setCardBackground(R.color.info_bg_weak)
                        holder.setWarningTitle(R.color.info_text, item.title)
                        holder.setDescription(R.color.info_text, item.textString)
                    }
                }
            }

            is DataTitleViewHolder -> {
                item as DetailItem.ItemCollaboratorDetails

                // Only the establishment row gets a click listener and the weak primary text
                // colour; other keys keep the default styling of the layout.
                if (item.key == R.string.collaborators_detail_establishmnet) {
                    holder.binding.container.setOnClickListener { }
                }

                holder.binding.title.apply {
                    text = context.getString(item.key)
                    if (item.key == R.string.collaborators_detail_establishmnet)
                        setTextColor(ContextCompat.getColor(context, R.color.primary_text_weak))
                }

                holder.binding.valueView.text = item.valueString
            }

            is RejectHolder -> {
                item as DetailItem.ItemTransactionsDetailsData
                // A list with zero or one transaction hides the whole row, although the title and
                // nested list are still bound.
                val size = item.body.size
                if (size <= 1) holder.binding.root.hideView()
                else holder.binding.root.showView()

                val binding = holder.binding
                val transactions: List<TransactionDetailData> = item.body
                // A new nested adapter is built on every bind from the item's transaction list.
                val transactionsAdapter = TransactionDetailAdapter(transactions)
                binding.titleView.text = holder.context.getString(item.key)
                // Tapping the title expands or collapses the transaction list
                binding.titleView.setOnClickListener {
                    binding.recyclerView.isVisible = !binding.recyclerView.isVisible
                }

                val recyclerView = binding.recyclerView
                // Sharing the outer pool lets transaction rows reuse views from other nested
                // lists.
                recyclerView.setRecycledViewPool(recycledPool)
                recyclerView.adapter = transactionsAdapter

                // Dividers use the weak style with a 16dp end margin, 8dp top margin and 8dp left
                // padding, and are left off the last row.
                val decoratorBuilder = DataDecorator.DataDecoratorBuilder()
                decoratorBuilder.useWeakDivider()
                decoratorBuilder.addMarginEnd(
                    recyclerView.resources.getDimension(R.dimen.dimen_16).toInt()
                )
                val spacing = recyclerView.resources.getDimension(R.dimen.dimen_8).toInt()
                decoratorBuilder.addMarginTop(spacing)
                decoratorBuilder.paddingViews = DataDecorator.PaddingViews(
                    paddingLeft = recyclerView.resources.getDimension(R.dimen.dimen_8).toInt()
                )
                decoratorBuilder.excludePosition = DataDecorator.ExcludePosition.LAST
                val decorator = decoratorBuilder.getDecorator()
                // Decorations left by a previous bind are removed before the new one is added.
                while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                // The divider decoration wraps the decorator that was built from the settings
                // above.
                recyclerView.addItemDecoration(DividerDecoration(decorator))
            }

            is ButtonsHolder -> {
                item as DetailItem.ItemDetailsButton
                // Both button styles report the same action, along with the item's button style
                // and its text resource.
                val action = Action2.ButtonAction(2)

                // Ordinal 0 shows the image button with an optional icon after the text, and
                // ordinal 1 shows the title button with the icon tinted in the primary colour; any
                // other ordinal leaves the holder's views as they were.
                when (item.buttonType.ordinal) {
                    0 -> {
                        holder.binding.image.setVisibility(View.VISIBLE)
                        holder.binding.titleView.setVisibility(View.GONE)
                        val button = holder.binding.image
                        // With no icon, the button keeps whatever icon its view already had.
                        item.icon?.also {
                            button.icon = ContextCompat.getDrawable(button.context, it)
                            button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                            button.iconPadding =
                                button.context.resources.getDimension(
                                    R.dimen.dimen_6
                                ).toInt()
                        }
                        button.text = button.context.getString(item.textButton)
                        button.setDebouncedClickListener {
                            // The debounced listener stops rapid repeat taps from firing the
                            // callback more than once.
                            holder.onAction?.invoke(action, item.buttonType, item.textButton)
                        }
                    }

                    1 -> {
                        holder.binding.image.setVisibility(View.GONE)
                        holder.binding.titleView.setVisibility(View.VISIBLE)
                        val button = holder.binding.titleView
                        button.text = button.context.getString(item.textButton)
                        button.setDebouncedClickListener {
                            holder.onAction?.invoke(action, item.buttonType, item.textButton)
                        }
                        item.icon?.also {
                            button.icon = ContextCompat.getDrawable(button.context, it)
                            button.iconTint = ColorStateList.valueOf(
                                ContextCompat.getColor(button.context, R.color.primary_ic)
                            )
                            button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                            button.iconPadding =
                                button.context.resources.getDimension(
                                    R.dimen.dimen_6
                                ).toInt()
                        }
                    }
                }
            }

            is SectionViewHolder -> {
                item as DetailItem.ItemHeaderSectionDetails
                // The array is captured at bind time; since every toggle redraws all rows, each
                // header is bound again with the new array before its next tap.
                val sections = selectedSections
                @SuppressLint("NotifyDataSetChanged")
                val toggleSelection: (SparseBooleanArray) -> Unit = { newSections ->
                    selectedSections = newSections
                    notifyDataSetChanged()
                }

                holder.binding.tvSectionHeader.text = holder.context.getString(item.headerSection)

                // An open section resets the motion layout to its start, while a closed one
                // animates to its end state.
                if (sections.get(item.headerSection, false)) {
                    holder.binding.container.progress = 0f
                } else {
                    holder.binding.container.transitionToEnd()
                }

                // The arrow is flipped by 180 degrees whenever the nested section list is
                // currently visible.
                holder.binding.btnShowSection.rotationX =
                    if (holder.binding.rvSection.isVisible) 180f else 0f

                // A tap copies the array, flips this header's flag, where a missing key counts as
                // closed, and hands the copy to toggleSelection. For example, {A: true} becomes
                // {A: false} and every row is redrawn.
                holder.binding.tvSectionHeader.setDebouncedClickListener {
                    toggleSelection.invoke(
                        sections.clone().apply {
                            put(
                                item.headerSection,
                                !sections.get(item.headerSection, false)
                            )
                        }
                    )
                }

                // The arrow button toggles the section the same way the header text does.
                holder.binding.btnShowSection.setDebouncedClickListener {
                    toggleSelection.invoke(
                        sections.clone().apply {
                            put(
                                item.headerSection,
                                !sections.get(item.headerSection, false)
                            )
                        }
                    )
                }

                holder.binding.rvSection.adapter = holder.adapter
                holder.binding.rvSection.setRecycledViewPool(recycledPool)
                // The holder keeps one nested adapter, so only its items are replaced on each
                // bind.
                holder.adapter.setItems(item.sections)
            }

            is DatePayViewHolder -> {
                item as DetailItem.ItemDateDetails
                // The key resource becomes the subtitle, and the literal value string is shown as
                // the title.
                holder.binding.subtitleView.text = holder.context.getString(item.key)
                holder.binding.titleView.text = item.valueString
            }

            is SectionHolder -> {
                item as DetailItem.ItemSectionsDateDetails

                // A new flexbox layout manager is made on every bind, laying the date items out in
                // a row with even space around them.
                val flexbox = FlexboxLayoutManager(holder.context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.SPACE_EVENLY
                }
                holder.binding.recyclerView.adapter = holder.adapter
                holder.binding.recyclerView.layoutManager = flexbox
                holder.binding.recyclerView.setRecycledViewPool(recycledPool)
                // The holder's own adapter is reused and just receives this item's date entries.
                holder.adapter.setItems(item.items)
            }
        }
    }
}
