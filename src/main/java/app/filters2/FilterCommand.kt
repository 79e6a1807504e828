/*
 * Defines the two filter commands, clear and apply, as singleton results.
 */
package app.filters2

import ui.base.ServiceResult

sealed class FilterCommand : ServiceResult {
    internal object ClearCommand : FilterCommand() {}
    internal object ApplyCommand : FilterCommand() {}
}
