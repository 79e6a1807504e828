/*
 * Filters a fixed item map on each edit of the search text and hands the matches to the fragment's
 * adapter, which rebuilds its rows.
 */
package weldania.ui

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector.FilterMultiSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData

class FilterTextWatcher(
    val items: MutableMap<String, WeldaNiaItemData>,
    val fragment: FilterMultiSelectorFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s.toString()
        val filtered = items.filter {
            it.value.id?.contains(query) == true ||
                    it.value.text?.contains(query) == true
        }.toMutableMap()
        fragment.filterAdapter.updateItems(filtered)
    }
}
