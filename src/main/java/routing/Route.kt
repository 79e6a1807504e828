package routing

/**
 * A destination that a [Navigator.Factory] resolves to a navigator.
 */
interface Route
