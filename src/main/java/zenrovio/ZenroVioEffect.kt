/*
 * Objects with no data, one per navigation or dialog outcome, to be matched by type.
 */
package zenrovio

import ui.base.ServiceResult

sealed class ZenroVioEffect:ServiceResult {
    object Close : ZenroVioEffect()
    object Back : ZenroVioEffect()
    object Confirm : ZenroVioEffect()
    object Retry : ZenroVioEffect()
    object Dismiss : ZenroVioEffect()
}
