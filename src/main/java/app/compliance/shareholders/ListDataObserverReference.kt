/*
 * Reacts to a list event by opening a searchable picker dialog over the shareholder edit screen.
 * The dialog gets the event's index data, and picks go back to the fragment through
 * SelectSearchItemLambda.
 */
package app.compliance.shareholders

import app.searchindex.SearchIndexDialog
import app.state.ListAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class ListDataObserverReference(
    private val receiver: ShareholderEditFragment
) : (LiveDataEvent<*>) -> Unit {
    /**
     * Null content shows nothing; any other content must be a ListAction.ListItems, or the cast
     * throws.
     */
    override fun invoke(event: LiveDataEvent<*>) {
        (event.content as ListAction.ListItems?)?.let { action ->
            SearchIndexDialog
                .newInstance(
                    data = action.searchIndexData,
                    selectionListener = SelectSearchItemLambda(receiver)
                )
                .show(receiver.parentFragmentManager, "SearchIndexFragment")
        }
    }
}
