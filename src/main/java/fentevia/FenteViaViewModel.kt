package fentevia

/**
 * The QR history screens name their host view model FenteViaViewModel: it is the one that loads
 * the transaction filters and holds the role menu, qr.filter.WeldaNiaViewModel.
 */
typealias FenteViaViewModel = qr.filter.WeldaNiaViewModel
