package scheduler

/**
 * [Task] that executes a simple function in [poll] method.
 *
 * @param fn Function that should be executed.
 * @param label Not used.
 * @param cancelable Not used.
 * @param name Name of the task.
 * @param daemon Passed to [Task].
 */
internal class FunctionTask(
  private val fn: () -> Unit,
  label: String,
  cancelable: Boolean,
  name: String,
  daemon: Boolean
) : Task(name, daemon) {
  /**
   * @return Always -1.
   */
  override fun poll(): Long {
    // Exceptions from fn propagate out of poll unchanged.
    fn()
    // The -1 return is the only signal this task gives about its next run.
    return -1
  }
}
