/*
 * Named base for scheduled units; subclasses implement poll, and toString returns the name.
 */
package scheduler

internal abstract class Task(
  val name: String,
  val daemon: Boolean = true
) {
  var group: LandingItem? = null
  var timestamp: Long = -1

  abstract fun poll(): Long

  override fun toString(): String = name
}
