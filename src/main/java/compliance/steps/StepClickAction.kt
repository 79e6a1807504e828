/*
 * Wraps a step index and a callback into a no-argument action that reports that index when
 * invoked.
 */
package compliance.steps

class StepClickAction(private val stepIndex: Int, private val onStepClick: (Int) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onStepClick(stepIndex)
    }
}
