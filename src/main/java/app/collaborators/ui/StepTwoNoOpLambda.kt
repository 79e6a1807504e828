package app.collaborators.ui

/**
 * Negative callback of the step two cancel dialog; it does nothing.
 */
object StepTwoNoOpLambda : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Intentionally empty - no-op callback
    }
}
