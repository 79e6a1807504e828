/*
 * Holds a log tag equal to the object's simple name, "ErrorLogTag".
 */
package log.tag

object ErrorLogTag {
    val TAG : String = ErrorLogTag::class.java.simpleName
}
