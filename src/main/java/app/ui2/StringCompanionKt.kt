package app.ui2

/**
 * The empty string, for text that starts or is reset blank.
 */
fun String.Companion.empty(): String = ""

/**
 * Also the empty string: the value a field keeps until it is set, so isEmpty() tells it is unset.
 */
fun String.Companion.keepAlive(): String = ""

/**
 * No message resource: paired with false where a (show, message id) pair has nothing to show.
 */
val String.Companion.NOT_FOUND: Int
    get() = -1

/**
 * The empty string as the default text of a message that has none.
 */
fun String.Companion.defaultValue(): String = ""

/**
 * The message id of a (show, message id) pair that carries no message: the same -1 as NOT_FOUND.
 */
fun String.Companion.keepAlive2(): Int = NOT_FOUND
