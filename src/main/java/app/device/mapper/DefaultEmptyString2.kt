/*
 * Stateless function object that returns an empty string whenever invoked.
 */
package app.device.mapper

object DefaultEmptyString2 :  () -> String {
    override fun invoke(): String = ""
}
