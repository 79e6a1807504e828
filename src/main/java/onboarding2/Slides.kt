/*
 * One onboarding slide: title, description and icon resource ids plus an optional URL.
 */
package onboarding2

data class Slides(
    val url: String = "",
    val title: Int,
    val description: Int,
    val resourceIcon: Int
)
