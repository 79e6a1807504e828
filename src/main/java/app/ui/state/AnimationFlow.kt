/*
 * Holds two mutable animation values, both zero until set.
 */
package app.ui.state

data class AnimationFlow(
    var introAnimation: Int = 0,
    var exitAnimation: Int = 0
)
