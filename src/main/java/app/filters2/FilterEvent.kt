/*
 * Date filter results: picker setup with the current range and allowed bounds, or new field text.
 */
package app.filters2

import ui.base.ServiceResult

sealed class FilterEvent : ServiceResult {
    data class SetupDate(val startDate: Long, val endDate: Long, val minDate: Long, val maxDate: Long) : FilterEvent()
    data class UpdateFieldDate(val dateCompleted: String) : FilterEvent()
}
