/*
 * Wraps a string as a Qualifier whose toString is that raw string.
 */
package routekeys

public data class StringKey(override val value: String) : Qualifier {
    override fun toString(): String = value
}
