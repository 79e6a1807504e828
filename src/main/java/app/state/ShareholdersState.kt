package app.state

import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import ui.base.ServiceResult

sealed class ShareholdersState : ServiceResult {
    /**
     * Carries the list of shareholders, stored in a field named previews.
     */
    data class ListShareholders(val previews: List<Shareholders>) : ShareholdersState()

    /**
     * Asks the list screen to open the shareholder form empty, to add a new shareholder.
     */
    object OpenEdit : ShareholdersState()
}
