package app.compliance.shareholders

/**
 * Lo que el usuario hace en la lista de accionistas y que resuelve el view model de la lista.
 */
sealed class ShareholdersAction {

    /**
     * The dropdown was tapped with [selection] as its current text: the list is asked for again.
     */
    data class SelectionChanged(val selection: String) : ShareholdersAction()

    /**
     * The add button: opens the shareholder form empty.
     */
    object OpenEditAction : ShareholdersAction()
}
