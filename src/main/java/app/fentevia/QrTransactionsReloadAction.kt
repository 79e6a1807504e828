package app.fentevia

/**
 * The reload button of the transactions error state: hides the state view and loads the list
 * again from the first page (QrTransactionsStateHandler).
 */
typealias QrTransactionsReloadAction = QrTransactionsStateHandler
