/*
 * One preview result: groups of int and optional-string pairs, plus a next-button flag.
 */
package app.state

import ui.base.ServiceResult

sealed  class PreviewState : ServiceResult {
    data class PreviewData(val previews: List<List<Pair<Int, String?>>>, val isShowNextButton: Boolean) : PreviewState()
}
