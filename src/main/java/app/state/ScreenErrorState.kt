/*
 * Error-related result with a single data-free state for a dismissed error.
 */
package app.state

import ui.base.ServiceResult

sealed class ScreenErrorState : ServiceResult {
    object Dismissed : ScreenErrorState()
}
