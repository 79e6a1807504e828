/*
 * Wraps an action as a no-argument function that hands it to the holder's executor when called.
 */
package app.landing

class ExecuteActionLambda(
    private val holder: LandingActionHolder,
    action: LandingAdapter.Action.ValueAction
) : () -> Unit {
    private val action: LandingAdapter.Action = action

    override fun invoke() {
        holder.actionExecutor.execute(action)
    }
}
