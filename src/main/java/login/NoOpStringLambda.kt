package login

/** No-op string callback. */
object NoOpStringLambda : (String) -> Unit {
    /**
     * Ignores its argument. It fits any place that needs a (String) -> Unit callback.
     */
    override fun invoke(p0: String) {
    }
}
