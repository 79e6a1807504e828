package app.filters.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import app.ui2.setVisibleOrGone
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import databinding.FilterItemBinding

/**
 * Single selection shows the id column, while multi selection always hides it.
 */
internal class WeldaNiaAdapter(
    private val isSingleSelection: Boolean,
    val onItemClick: (WeldaNiaItemData) -> Unit,
) : RecyclerView.Adapter<WeldaNiaAdapter.WeldaNiaViewHolder>() {
    private var items = emptyList<WeldaNiaItemData>()
    /**
     * Stays -1 when no item is selected, so no radio button is checked.
     */
    var selectedPosition = -1

    /** Also told the tapped item's position (see the secondary constructor). */
    private var tapWithPosition: ((WeldaNiaItemData, Int) -> Unit)? = null

    /** The single-choice screen's form: the tap reports the item and its position. */
    constructor(
        singleSelection: Boolean,
        tapItemFunction: (WeldaNiaItemData, Int) -> Unit,
    ) : this(singleSelection, {}) {
        tapWithPosition = tapItemFunction
    }

    fun setItems(itemList: List<WeldaNiaItemData>) {
        // The first selected item wins, so later items flagged isSelected are not shown as
        // checked.
        this.selectedPosition =
            itemList.indexOfFirst {
                it.isSelected
            }
        this.items = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: WeldaNiaViewHolder,
        position: Int,
    ) {
        val currentItem = items[position]
        holder.binding.apply {
            // Views are hidden when their value is missing and shown again when it is present,
            // so a recycled holder matches the item it now shows.
            if (!isSingleSelection) txvId.setVisibleOrGone(false)

            // Empty values are treated like missing ones and hide their view
            currentItem.img?.takeIf { it.isNotEmpty() }?.let { imvBrandIcon.setVisibleOrGone(true); CardBrandImageLoader().loadImage(it, imvBrandIcon) } ?: run { imvBrandIcon.setVisibleOrGone(false) }

            currentItem.id?.takeIf { it.isNotEmpty() }?.let { txvId.text = it; txvId.setVisibleOrGone(isSingleSelection) } ?: run { txvId.setVisibleOrGone(false) }

            currentItem.text?.takeIf { it.isNotEmpty() }?.let { txvText.text = it; txvText.setVisibleOrGone(true) } ?: run { txvText.setVisibleOrGone(false) }

            currentItem.hintText?.takeIf { it.isNotEmpty() }?.let { txvTextHint.text = it; txvTextHint.setVisibleOrGone(true) } ?: run { txvTextHint.setVisibleOrGone(false) }

            // Compared with the adapter position at bind time, not the item's own isSelected flag.
            radioButton.isChecked = holder.bindingAdapterPosition == selectedPosition

            root.setOnClickListener {
                onItemClick(currentItem); tapWithPosition?.invoke(currentItem, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = WeldaNiaViewHolder(
        FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent),
    )

    /** A row of the checkbox form of this list, whose taps go through app.dialog.ClickListener. */
    inner class FilterViewHolder(val binding: jh.FilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    internal class WeldaNiaViewHolder(
        val binding: FilterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
