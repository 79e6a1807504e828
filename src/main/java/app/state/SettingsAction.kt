/*
 * A closed set of ServiceResult outcomes that carry the contents of a settings menu.
 */
package app.state

import settings.SettingsType
import ui.base.ServiceResult

sealed class SettingsAction: ServiceResult {
    data class Settings(
        val menu: List<SettingsType>,
        val iconRol: Int? = null,
        val businessName: String,
        val cuit: String,
        val isAdmin: Boolean): SettingsAction()

    /**
     * Limited to ItemSettingsType entries, a type nested in SettingsType.
     */
    data class ManagementsSettings(
        val menu: List<SettingsType.ItemSettingsType>): SettingsAction()
}
