/*
 * Base sealed screen state that holds Loading, extended by the initial, success and cancelled
 * singletons.
 */
package app.state

import ui.base.ServiceResult

sealed class ScreenState : ServiceResult {
    object Loading : ScreenState()
}
