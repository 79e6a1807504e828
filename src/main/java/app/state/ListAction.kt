/*
 * A closed set of ServiceResult outcomes that carry either search index data or an integer
 * resource id.
 */
package app.state

import com.melvalor.core_app.adapters.searchandindex.SearchIndexData
import ui.base.ServiceResult

sealed class ListAction: ServiceResult {
    data class ListItems(val searchIndexData: SearchIndexData):ListAction()
    data class DateData(val idResource: Int):ListAction()
}
