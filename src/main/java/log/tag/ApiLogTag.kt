/*
 * Holds a log tag equal to the object's simple name, "ApiLogTag".
 */
package log.tag

object ApiLogTag {
    val TAG : String = ApiLogTag::class.java.simpleName
}
