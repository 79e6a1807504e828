/*
 * Holds one tutorial page as resource ids for its image and body text.
 */
package app.learnmore

data class LearnMoreModel(val image: Int, val body: Int, val isTheLast: Boolean = false)
