package compliance

/**
 * Singleton function object that returns an empty string on every call.
 */
internal object EmptyStringProvider : Function0<String> {
    override fun invoke(): String = ""
}
