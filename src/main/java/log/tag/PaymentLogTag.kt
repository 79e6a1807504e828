/*
 * Holds a log tag equal to the object's simple name, "PaymentLogTag".
 */
package log.tag

object PaymentLogTag {
    val TAG : String = PaymentLogTag::class.java.simpleName
}
