/*
 * Renders a list of filter entries of three kinds, a date range, a single choice and a multiple
 * choice, each with its own layout and holder, and picks the view type from the entry's sealed
 * subclass. Every row shows its title, is disabled when its dependency data says so, and shows
 * either the current choice or the hint. Taps go to DateFilterClickListener, ClickDispatcher or
 * MultiClickListener, and edited entries come back to the caller through action together with
 * their position.
 */
package qr.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.R
import app.filter.ui.ClickDispatcher
import app.filters.MultiClickListener
import app.ui2.DateUtils2
import qr.databinding.ItemFilterDatePickerBinding
import qr.databinding.ItemFilterMultiSelectorBinding
import qr.databinding.ItemFilterUniSelectorBinding
import java.time.Instant

/**
 * action receives an edited entry with its adapter position. DateRangeSelectedAction calls it
 * after a range is confirmed, and the click dispatchers are handed this adapter.
 */
class WeldaNiaAdapter(
    val action: (weldaNiaSC: WeldaNiaSealedClass, position: Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to refresh it.
     */
    var items: List<WeldaNiaSealedClass> = listOf()
    /**
     * This must be set before date rows bind. While it is null, a date row gets no title, text,
     * enabled state or click listener.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * These are view type ids, one per sealed subclass, shared by getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_UNI_SELECTOR = 1
        private const val TYPE_MULTI_SELECTOR = 2
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The when over the sealed class needs no else branch, and a position past the end
            // throws instead of returning a type.
            position < items.size -> {
                when (items[position]) {
                    is WeldaNiaSealedClass.WeldaNiaDate -> TYPE_DATE
                    is WeldaNiaSealedClass.FilterUniSelector -> TYPE_UNI_SELECTOR
                    is WeldaNiaSealedClass.FilterMultiSelector -> TYPE_MULTI_SELECTOR
                }
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the first two, including TYPE_MULTI_SELECTOR, gets the
        // multi-selector holder.
        return when (viewType) {
            TYPE_DATE -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_filter_datepciker_qr, parent, false)
                DateFilterViewHolder(ItemFilterDatePickerBinding.bind(view))
            }
            TYPE_UNI_SELECTOR -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_filter_uni_selector_qr, parent, false)
                UniSelectorViewHolder(ItemFilterUniSelectorBinding.bind(view))
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_filter_multi_selector_qr, parent, false)
                MultiSelectorViewHolder(ItemFilterMultiSelectorBinding.bind(view))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateFilterViewHolder -> {
                // The cast holds because getItemViewType mapped this position to TYPE_DATE from
                // the same items list.
                val dateItem = items[position] as WeldaNiaSealedClass.WeldaNiaDate
                // Each row's field is enabled unless dependencyData exists and its isDisable is
                // true, so a null dependency leaves it enabled.
                fragmentManager?.let { parentManager ->
                    holder.binding.tiDatePicker.isEnabled =
                        dateItem.configurationData.dependencyData?.isDisable != true

                    // The text is written only when both ends are stored, and a null stringDate in
                    // that case writes an empty string.
                    if (dateItem.dateFrom != null && dateItem.dateTo != null) {
                        holder.binding.tiDatePicker.setText(dateItem.stringDate ?: "")
                    }

                    // title is a string resource id, resolved here with the holder's context.
                    holder.binding.tvDatePicker.text = holder.context.getString(dateItem.title)

                    holder.binding.tiDatePicker.setOnClickListener(
                        DateFilterClickListener(
                            holder,
                            dateItem,
                            parentManager,
                            this
                        )
                    )
                }
            }
            is UniSelectorViewHolder -> {
                val uniItem = items[position] as WeldaNiaSealedClass.FilterUniSelector
                with(holder) {
                    binding.tiUniSelector.isEnabled =
                        uniItem.configurationData.dependencyData?.isDisable != true

                    binding.tvTitle.text = this.context.getString(uniItem.title)

                    // The floating hint repeats the title whenever the title text is non-empty and
                    // falls back to the item's hint only when that text is empty.
                    binding.tilUniSelector.hint =
                        this.context.getString(if (binding.tvTitle.text.isNotEmpty()) uniItem.title else uniItem.hint)

                    // Shows the chosen option's text, or the hint text when nothing is chosen.
                    uniItem.filterItemDataSelected?.let {
                        binding.tiUniSelector.setText(it.text)
                    } ?: binding.tiUniSelector.setText(uniItem.hint)

                    // The dispatcher gets this adapter, the entry and the holder, so it can act on
                    // the same row.
                    binding.tiUniSelector.setOnClickListener(
                        ClickDispatcher(this@WeldaNiaAdapter, uniItem, this, 1)
                    )
                }
            }
            is MultiSelectorViewHolder -> {
                val multiItem = items[position] as WeldaNiaSealedClass.FilterMultiSelector
                with(holder) {
                    binding.tvTitle.text = this.context.getString(multiItem.title)

                    binding.tiMultiSelector.isEnabled =
                        multiItem.configurationData.dependencyData?.isDisable != true

                    // This follows the same rule as the single selector, but the non-empty case
                    // uses appBarTitle instead of title.
                    binding.tvOverHint.text =
                        this.context.getString(if (binding.tvTitle.text.isNotEmpty()) multiItem.appBarTitle else multiItem.hint)

                    // Only the count of chosen options is shown. Three chosen options pass
                    // quantity 3 to the quantity_multi_selector plural with "3" as its argument,
                    // and an empty or null list shows the hint.
                    multiItem.filterItemDataListSelected?.let {
                        if (it.isNotEmpty()) {
                            val list = it.map { item ->
                                item.text
                            }

                            val quantityMultiSelector = list.size
                            binding.tiMultiSelector.setText(
                                binding.root.context.resources.getQuantityString(
                                    R.plurals.quantity_multi_selector,
                                    quantityMultiSelector,
                                    quantityMultiSelector.toString()
                                )
                            )
                        } else {
                            binding.tiMultiSelector.setText(multiItem.hint)
                        }
                    } ?: binding.tiMultiSelector.setText(multiItem.hint)

                    binding.tiMultiSelector.setOnClickListener(
                        MultiClickListener(this@WeldaNiaAdapter, multiItem, this, 1)
                    )
                }
            }
        }
    }

    inner class MultiSelectorViewHolder(val binding: ItemFilterMultiSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    inner class UniSelectorViewHolder(val binding: ItemFilterUniSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    inner class DateFilterViewHolder(val binding: ItemFilterDatePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        /**
         * The time is fixed when the holder is created, not on each bind. It is the latest
         * selectable day and the default for any missing end.
         */
        val createdAt = Instant.now()
        /**
         * This many days are subtracted from createdAt to get the earliest selectable date in
         * DateFilterClickListener.
         */
        val maxRangeDays = 91L
        /**
         * The picker is assigned each time the field is tapped, before show, and reading it before
         * the first tap throws.
         */
        lateinit var datePicker: MaterialDatePicker<Pair<Long, Long>>

        // Reads the "start - end" text of the field back into a range, or null when nothing is chosen.
        fun getSelectedRange(): Pair<Long, Long>? {
            val text = binding.tiDatePicker.text.toString()
            // The hint text or an empty field means no range has been chosen.
            return if (text != context.getString(R.string.hint_filter_date) && text.isNotEmpty()) {
                // Dates are written as dd/MM/yy, so the only hyphen is the separator added by
                // DateRangeSelectedAction. Splitting on it gives two parts, which are trimmed and
                // parsed.
                val dates = binding.tiDatePicker.text.toString().split("-").map {
                    DateUtils2.parseShortDate(it.trim())
                }
                // The first part is the start and the second the end, in the same order as the
                // picker's selection.
                Pair(dates[0], dates[1])
            } else null
        }
    }
}
