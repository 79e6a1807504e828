package format.currency

/**
 * The amount in the app's currency format, e.g. "$ 1.500,00".
 */
fun Double.formatCurrency(): String = CurrencyFormat.formatCurrency(this)
