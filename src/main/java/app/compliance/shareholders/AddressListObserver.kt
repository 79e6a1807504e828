/*
 * Opens a search-index picker when the address screen receives a list event that holds list items.
 * The picker's selection goes back through SearchResultSelectedHandler to the fragment's view
 * model as a field selection.
 */
package app.compliance.shareholders

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment
import app.searchindex.SearchIndexDialog
import app.state.ListAction

fun ShareholderAddressFragment.listDataObserver(
        event: LiveDataEvent<*>,
    ) {
        (event.content as ListAction.ListItems?)?.let {
            // The handler holds this fragment, so a picked result is reported against the same
            // screen's view model.
            SearchIndexDialog.newInstance(
                searchIndexData = it.searchIndexData,
                callbackItemSelected = SearchResultSelectedHandler(
                    this@listDataObserver,
                ),
            ).show(
                parentFragmentManager,
                "SearchIndexFragment",
            )
        }
    }
