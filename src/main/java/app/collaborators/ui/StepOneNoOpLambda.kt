package app.collaborators.ui

/**
 * Negative callback of the step one cancel dialog; it does nothing.
 */
object StepOneNoOpLambda : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Intentionally left empty - this is a no-op callback
    }
}
