/*
 * Filters a fixed item list as the user types and passes the result to the fragment's adapter.
 * Only afterTextChanged does any work: it empties filteredItems and refills it with all items when
 * the query is empty, or else with the items whose id or text contains the query.
 */
package app.filters.ui

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_qr.paymentqr.filters.filterUniSelector.FilterUniSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData

class SearchTextWatcher(
    private val filteredItems: ArrayList<WeldaNiaItemData>,
    private val items: List<WeldaNiaItemData>,
    private val fragment: FilterUniSelectorFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s.toString()

        filteredItems.clear()

        if (query.isEmpty()) {
            filteredItems.addAll(items)
        } else {
            items.forEach {
                val id = it.id
                val text = it.text
                if (
                    (id?.contains(query) == true) ||
                    (text?.contains(query) == true)
                ) {
                    filteredItems.add(it)
                }
            }
        }

        fragment.filterAdapter.setItems(filteredItems)
    }
}
