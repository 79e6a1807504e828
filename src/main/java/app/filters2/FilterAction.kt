/*
 * Defines the results a filter flow can emit: replacing the movement item list, or preselecting a
 * label with optional text and account.
 */
package app.filters2

import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import ui.base.ServiceResult

sealed class FilterAction : ServiceResult {

    data class SetListItems(val itemMovements: List<ItemMovements>) : FilterAction() {
    }

    data class PreSelection(
        val labelItem: Int,
        val text: String? = null,
        val account: Int? = null
    ) : FilterAction() {
    }

}
