package filterchips

/**
 * The QR history's removable filter chips: the chip adapter of qr.filter.ui.
 */
typealias QrFilterChipsAdapter = qr.filter.ui.WeldaNiaAdapter2
