/*
 * Bundles one header with the ordered list of detail items.
 */
package app.ui.details

import app.details.adapter.DetailItem

data class DetailsDataScreen(
    val header: MovementsUnifiedDetailsHeader,
    val sections: List<DetailItem>
)
