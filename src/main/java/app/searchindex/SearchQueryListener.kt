/*
 * Passes every change of the SearchView query text to the adapter's filter, so the list narrows as
 * the user types; submitting does nothing extra.
 */
package app.searchindex

import androidx.appcompat.widget.SearchView

class SearchQueryListener(private val filterAdapter: SearchIndexAdapter) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        filterAdapter.filter.filter(query)
        return true
    }
}
