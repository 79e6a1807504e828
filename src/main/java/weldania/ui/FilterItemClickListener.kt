package weldania.ui

import android.view.View
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import jh.FilterItemBinding

class FilterItemClickListener(
    val binding: FilterItemBinding,
    val adapter: FilterAdapter,
    val item: WeldaNiaItemData,
    val holder: FilterAdapter.FilterViewHolder,
    val key: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The state is read before the flip, so selected means the row was ticked and its key is
        // removed.
        val selected = binding.checkBox.isChecked
        binding.checkBox.isChecked = !selected
        if (!adapter.allOption || item.text != "Todos") {
            adapter.selectedKeys?.apply {
                if (selected) remove(key) else add(key)
            }
        }
        if (adapter.allOption) {
            val currentSelected = binding.checkBox.isChecked
            val value = item.text == "Todos"
            if (value) {
                item.isSelected = currentSelected
                adapter.allSelected = currentSelected
                adapter.selectedKeys?.apply {
                    clear()
                    if (currentSelected) {
                        addAll((0 until adapter.totalCount)
                            .map { it.toString() }.toMutableList())
                    }
                }
            } else {
                // Keep the "Todos" entry in step with the individual selections
                adapter.allSelected = adapter.selectedKeys?.size == adapter.totalCount
                adapter.visibleItems.values.firstOrNull()?.isSelected = adapter.allSelected
            }
        }
        adapter.onApply()
    }
}
