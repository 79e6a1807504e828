package app.ui.clicks

/**
 * A selectable entry of a landing list: a click on it (ClickDispatcher, clickType 0) hands its own
 * [index] to [onSelected].
 */
class LandingItem(
    val index: Int,
    val onSelected: (Int) -> Unit
)
