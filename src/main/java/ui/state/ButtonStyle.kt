package ui.state

/**
 * The text is typed Any? and may be null; the renderer must handle whatever type is passed.
 */
data class ButtonStyle(
    val textButton: Any? = null
)
