package ui.state

/**
 * The text is typed Any? and may be null; the renderer must handle whatever type is passed.
 */
data class ButtonStyle(
    val textButton: Any? = null
) {
    /** A button whose text is a string resource. */
    constructor(titleRes: Int) : this(textButton = titleRes)

    /** The history screens' form: an optional string resource (null leaves the button without text). */
    constructor(buttonTextResId: Int?) : this(textButton = buttonTextResId)
}
