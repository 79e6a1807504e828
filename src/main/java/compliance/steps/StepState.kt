/*
 * The three display states a step indicator can take in StepsAdapter.
 */
package compliance.steps

enum class StepState {
    DEFAULT, CURRENT, COMPLETED
}
