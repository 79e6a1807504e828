/*
 * Stateless function object that returns an empty string whenever invoked.
 */
package app.device.mapper

object DefaultEmptyString :() -> String {
    override fun invoke(): String = ""
}
