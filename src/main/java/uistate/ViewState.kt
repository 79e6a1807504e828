package uistate

import ui.base.ServiceResult

/**
 * A state of the balance details and projections screens, delivered through their observers.
 */
interface ViewState : ServiceResult {

    /** Asks the screen to load its data again with the same arguments. */
    object Reload : ViewState
}
