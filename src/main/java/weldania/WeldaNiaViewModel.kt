package weldania

/**
 * The QR history screens name the filter-state view model from this package; it is
 * app.weldania.WeldaNiaViewModel (filters, filters by key, secondary filters).
 */
typealias WeldaNiaViewModel = app.weldania.WeldaNiaViewModel
