/*
 * Row status that SettingsAdapter shows as a warning icon, a success icon or blank space.
 */
package settings

enum class InfoStatus {
    COMPLETED,
    WARNING,
    SETTING_NONE
}
