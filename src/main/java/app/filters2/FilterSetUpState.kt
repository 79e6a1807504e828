/*
 * Sealed results for setting up a single net total with an optional string-resource hint, or a
 * from-to range.
 */
package app.filters2

import androidx.annotation.StringRes
import ui.base.ServiceResult

sealed class FilterSetUpState : ServiceResult {
    data class SetUpNetTotal(
        val netTotal: String?,
        @StringRes val hintSimple: Int? = null
    ) : FilterSetUpState()

    data class SetUpRangeNetTotal(
        val rangeNetTotalFrom: String?,
        val rangeNetTotalTo: String?,
    ) : FilterSetUpState()


}
