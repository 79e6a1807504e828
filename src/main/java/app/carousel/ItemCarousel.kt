/*
 * Holds the data for one carousel card: -1 marks an unset resource id, and non-null texts take the
 * place of title and subTitle.
 */
package app.carousel

data class ItemCarousel(
    val imageUrl: String = "",
    val image: Int = -1,
    val title: Int = -1,
    val subTitle: Int = -1,
    val textTitle: String? = null,
    val textSubTitle: String? = null,
    val cardTitle: String? = null,
    val keyAction: String? = null
)
