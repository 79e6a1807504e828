/*
 * One completed settings result: the settings items paired with a boolean flag.
 */
package app.state

import settings.SettingsType
import ui.base.ServiceResult

sealed  class SettingsState : ServiceResult {
    data class StateCompleted(val settings: Pair<List<SettingsType.ItemSettingsType>, Boolean>) : SettingsState()
}
