/*
 * Two data-free pagination results: more items loading, or no more items.
 */
package app.state

import ui.base.ServiceResult

sealed class PaginationState : ServiceResult {
    object PaginationLoading : PaginationState()
    object PaginationNoMoreItems : PaginationState()
}
