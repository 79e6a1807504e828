package app.landing

/**
 * Function object that hands its action to the holder's executor each time it is invoked.
 */
class ExecuteActionLambda(
    private val holder: LandingActionHolder,
    action: LandingAdapter.LandingAction.ValueAction
) : () -> Unit {
    private val action: LandingAdapter.LandingAction = action

    override fun invoke() {
        holder.actionExecutor.execute(action)
    }
}
