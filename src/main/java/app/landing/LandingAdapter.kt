/*
 * Drives the landing screen's list of DimensionProvider rows. Callers submit lists to differ, and
 * LandingDiffCallback matches rows by height and compares their contents by equality. Each row's
 * width is returned as its view type, which onCreateViewHolder maps from a layout id to a holder.
 * onBindViewHolder then switches on the row's class and casts the holder to the matching kind.
 * Clicks on text links and buttons become Action objects passed to the ActionExecutor supplied at
 * construction.
 */
package app.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melvalor.core_app.extensions.setClickableLink
import com.dorvelor.mobile.comercios.R
import app.decoration.DotsIndicatorDecoration
import app.ui2.setDebouncedClickListener
import app.ui2.showView
import databinding.ItemLandingActionBinding
import databinding.ItemLandingBrandsBinding
import databinding.ItemLandingButtonBinding
import databinding.ItemLandingCardsBinding
import databinding.ItemLandingCards2Binding
import databinding.ItemLandingImageBinding

public class LandingAdapter(
    public val actionExecutor: ActionExecutor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so the owner can submit lists; the item count and binding both read its currentList.
     */
    public val differ = AsyncListDiffer(this, LandingDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The row's width doubles as its view type. For ItemLandingButton and ItemLandingBrandSupport
     * it is their layout id, so it matches a branch below.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].width
    }

    /**
     * An unlisted viewType falls back to a text-link holder. Because onBindViewHolder casts by
     * item class, each item's width must select the holder its bind branch expects, or the cast
     * fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_landing_image ->
                LandingContextHolder(ItemLandingImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.item_landing_text ->
                LandingActionHolder(ItemLandingActionBinding.inflate(LayoutInflater.from(parent.context), parent), actionExecutor)

            R.layout.item_landing_button ->
                ButtonViewHolder(ItemLandingButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false), actionExecutor)
            R.layout.item_landing_card ->
                CardsViewHolder(ItemLandingCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.item_landing_discount ->
                LandingCardsHolder(ItemLandingCards2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.item_landing_brand_support ->
                BrandSupportViewHolder(ItemLandingBrandsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            else -> LandingActionHolder(
                ItemLandingActionBinding.inflate(LayoutInflater.from(parent.context), parent),
                actionExecutor
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = differ.currentList[position]) {
            is ItemLandingImage -> {
                val contextHolder = holder as LandingContextHolder
                with(contextHolder.binding) {
                    imgLanding.setImageResource(item.image)
                    tvTitle.text = contextHolder.context.getString(item.title)
                    tvDescription.text = contextHolder.context.getString(item.description)
                }
            }
            is ItemLandingText -> {
                val actionHolder = holder as LandingActionHolder
                // Built on every bind: type is the item's height and extra is its textLink. It is
                // sent only when the link is clicked.
                val action = Action.ValueAction(item.height, item.textLink)

                with(actionHolder) {
                    with(item) {
                        // Appearance is applied before the color, because a text appearance can
                        // carry its own color that would otherwise replace textColor.
                        binding.textView.setTextAppearance(binding.textView.context, this.textAppearance)
                        binding.textView.setTextColor(ContextCompat.getColor(binding.textView.context, this.textColor))
                        // With a link, setClickableLink gets the description, primary_text_weak
                        // and a click that reaches the executor. Without one, the description
                        // resource is shown as plain text.
                        if (textLink != null) {
                            binding.textView.setClickableLink(
                                this.textLink,
                                this.description,
                                R.color.primary_text_weak,
                                onClick = {
                                    actionExecutor.execute(action)
                                }
                            )
                        } else {
                            binding.textView.text = binding.textView.context.getString(this.description)
                        }
                    }
                }
            }

            is ItemLandingCards -> {
                // A new inner adapter and pool are created on every bind; the decoration is
                // added only once, so a rebound recycled holder does not stack another one.
                val adapter = CardAdapter()
                val pool = RecyclerView.RecycledViewPool()
                with((holder as CardsViewHolder).binding.rvCards) {
                    setRecycledViewPool(pool)
                    layoutManager = LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                    if (itemDecorationCount == 0) addItemDecoration(DotsIndicatorDecoration())
                }
                // The new CardAdapter's differ starts from an empty list, so every card arrives as
                // an insertion.
                adapter.differ.submitList(item.cards)
                // Snaps the horizontal card list to whole cards
                if (holder.binding.rvCards.onFlingListener == null) {
                    // attachToRecyclerView throws if another fling listener is already set, which
                    // a rebound holder keeps from its earlier bind. The null check avoids that.
                    PagerSnapHelper().attachToRecyclerView(holder.binding.rvCards)
                }
            }

            is ItemLandingDiscount -> {
                holder as LandingCardsHolder
                with(holder) {
                    with(item) {
                        binding.root.showView()
                        // Here description is assigned straight to the text, so it is a
                        // CharSequence rather than a string resource id as in the other rows.
                        binding.tvTitle.text = description
                        imageLoader.loadImage(
                            url,
                            binding.imgLandingDiscount,
                            R.drawable.ic_error
                        )
                    }
                }
            }

            is ItemLandingBrandSupport -> {
                // As with the card row, a fresh adapter, pool and layout manager replace the
                // previous ones on every bind.
                val adapter = BrandAdapter()
                val pool = RecyclerView.RecycledViewPool()
                // Row direction with wrapping lets the brand items flow along a line and continue
                // on new lines, with space spread evenly along each line.
                val layoutManager = FlexboxLayoutManager((holder as BrandSupportViewHolder).context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.SPACE_EVENLY
                    flexWrap = FlexWrap.WRAP
                }
                with(holder) {
                    binding.rvBrands.apply {
                        setRecycledViewPool(pool)
                        this.layoutManager = layoutManager
                        this.adapter = adapter
                    }
                    adapter.items = item.brands
                    // BrandAdapter keeps no differ, so it needs a full refresh after items is
                    // assigned.
                    adapter.notifyDataSetChanged()
                }
            }

            is ItemLandingButton -> {
                val buttonItem = item as ItemLandingButton
                // The action's type is the item's height, which ItemLandingButton fixes at 2.
                val buttonAction = Action.SimpleAction(buttonItem.height)
                with(holder as ButtonViewHolder) {
                    with(buttonItem) {
                        binding.btnLanding.text = holder.context.getString(this.textButton)
                        // The listener captures this bind's buttonAction and the holder's
                        // executor.
                        binding.btnLanding.setDebouncedClickListener {
                            actionExecutor.execute(buttonAction)
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen owner to handle clicks from text-link and button rows.
     */
    public interface ActionExecutor {
        public fun execute(action: Action)
    }

    /**
     * type carries the originating row's height. ValueAction adds that row's textLink as extra,
     * which may be null.
     */
    public sealed class Action(public val type: Int) {
        public class SimpleAction(type: Int) : Action(type)
        public class ValueAction(type: Int, public val extra: Int?) : Action(type)
    }

    public class LandingDiffCallback : DiffUtil.ItemCallback<DimensionProvider>() {
        /**
         * A safe cast yields null when the new item has a different class, so a class change
         * reports changed contents. For the shown data classes, equality compares only constructor
         * properties, so the height declared in their bodies is ignored here. Classes not listed
         * always compare as changed.
         */
        override fun areContentsTheSame(oldItem: DimensionProvider, newItem: DimensionProvider): Boolean {
            return when (oldItem) {
                is ItemLandingImage -> oldItem == newItem as? ItemLandingImage
                is ItemLandingText -> oldItem == newItem as? ItemLandingText
                is ItemLandingButton -> oldItem == newItem as? ItemLandingButton
                is ItemLandingCards -> oldItem == newItem as? ItemLandingCards
                is ItemLandingDiscount -> oldItem == newItem as? ItemLandingDiscount
                is ItemLandingBrandSupport -> oldItem == newItem as? ItemLandingBrandSupport
                else -> false
            }
        }

        /**
         * Rows are matched by height alone. For example, two ItemLandingButton rows, both 2, count
         * as the same item, and only their contents decide whether they rebind.
         */
        override fun areItemsTheSame(oldItem: DimensionProvider, newItem: DimensionProvider): Boolean {
            return oldItem.height == newItem.height
        }

    }
}
