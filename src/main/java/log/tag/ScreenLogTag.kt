/*
 * Holds a log tag equal to the object's simple name, "ScreenLogTag".
 */
package log.tag

object ScreenLogTag {
    val TAG : String = ScreenLogTag::class.java.simpleName
}
