/*
 * Plain holder for one dashboard carousel item, every field defaulted.
 */
package app.dashboard.models

data class CarouselDashboardData(
    val priority: Int = -1,
    val hasLocalReference: Boolean = true,
    val urlImage: String = "",
    val alternativeName: String = "",
    val hyperText: String = ""
)
