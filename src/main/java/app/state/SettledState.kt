/*
 * Sealed result with a single data-free SettledItem state.
 */
package app.state

import ui.base.ServiceResult

sealed class SettledState : ServiceResult {
    object SettledItem: SettledState()
}
