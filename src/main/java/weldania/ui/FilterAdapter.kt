package weldania.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import app.ui2.setVisibleOrGone
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import jh.FilterItemBinding

class FilterAdapter(
    val showId: Boolean,
    val onApply: () -> Unit,
    val selectedKeys: MutableList<String>? = mutableListOf(),
    val allOption: Boolean = false,
    val totalCount: Int = 0
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    /**
     * Whether every item is chosen; both updateItems and FilterItemClickListener set it.
     */
    var allSelected: Boolean = true
    var visibleItems = mutableMapOf<String, WeldaNiaItemData>()

    inner class FilterViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(items: Map<String, WeldaNiaItemData>) {
        // With the "all" option and the full list shown, an extra "Todos" entry goes first
        visibleItems = if (allOption && !items.isEmpty() && items.size == totalCount) {
            val tempMap = mutableMapOf<String, WeldaNiaItemData>()
            if (selectedKeys != null) {
                val isAllSelected = selectedKeys.size == totalCount
                if (selectedKeys.isNotEmpty()) {
                    tempMap["key"] = WeldaNiaItemData(text = "Todos", isSelected = isAllSelected)
                    allSelected = isAllSelected
                } else {
                    tempMap["key"] = WeldaNiaItemData(text = "Todos", isSelected = true)
                    selectedKeys.addAll(items.keys.toMutableList().filter { it != "key" })
                }

            }
            tempMap.putAll(items)
            tempMap
        } else {
            items.toMutableMap()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleItems.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val key = visibleItems.keys.toList()[position]
        val item = visibleItems[key]
        item?.let {
            with(holder.binding) {
                // Visibility is set on every bind, since a recycled holder may have views
                // hidden by an earlier item.
                if (!showId) setVisibleOrGone(txvId, false)
                if (!it.img.isNullOrEmpty()) {
                    setVisibleOrGone(imvBrandIcon, true)
                    CardBrandImageLoader().loadBrandLogo(it.img, imvBrandIcon)
                } else {
                    setVisibleOrGone(imvBrandIcon, false)
                }
                if (!it.id.isNullOrEmpty()) {
                    setVisibleOrGone(txvId, showId)
                    txvId.text = it.id
                } else {
                    setVisibleOrGone(txvId, false)
                }
                if (!it.text.isNullOrEmpty()) {
                    setVisibleOrGone(txvText, true)
                    txvText.text = it.text
                } else {
                    setVisibleOrGone(txvText, false)
                }
                if (!it.hintText.isNullOrEmpty()) {
                    setVisibleOrGone(txvTextHint, true)
                    txvTextHint.text = it.hintText
                } else {
                    setVisibleOrGone(txvTextHint, false)
                }
                var selected = selectedKeys?.contains(key) ?: false
                if (allOption) {
                    if (selectedKeys != null) {
                        if (selectedKeys.isNotEmpty()) {
                            selected = if (it.text == "Todos") it.isSelected else selectedKeys.contains(key)
                        }
                    }
                }
                checkBox.isChecked = selected
                // A new listener is set on each bind so it carries this row's item and key.
                root.setOnClickListener(FilterItemClickListener(this, this@FilterAdapter, it, holder, key))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }
}
