/*
 * Signals loading progress as data-free singletons: Loading, Retry and Cleared.
 */
package balance.state

import ui.base.ServiceResult

sealed class LoadState : ServiceResult {

    object Loading : LoadState()

    object Retry : LoadState()

    object Cleared : LoadState()
}
