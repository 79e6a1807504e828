/*
 * A singleton no-argument function that yields the Int 0 on every invocation.
 */
package mapping

/**
 * Provides zero
 */
object ShareholderIdFieldKey : () -> Int {
    override fun invoke(): Int = 0
}
