/*
 * Searches when the text has at least three characters, so "abc" triggers a search. Anything
 * shorter, including clearing the field, reloads the full list with selectAll = true. The other
 * two callbacks do nothing.
 */
package app.establishment.list

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment

class SearchTextWatcher(private val fragment: ListEstablishmentsFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val query = s.toString()
        if (query.length >= 3) {
            fragment.viewModel.searchEstablishments(query)
        } else {
            fragment.viewModel.loadEstablishments(selectAll = true)

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
