package fentevia

import ui.base.ServiceResult

/**
 * Events of the QR history host screen (FenteViaFragment).
 */
sealed class WeldaNiaState : ServiceResult {
    /** The transaction filters are loaded, so the history tabs can be built. */
    object FiltersLoaded : WeldaNiaState()
}
