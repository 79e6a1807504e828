/*
 * A Throwable subclass that carries only a message string.
 */
package app.exception

class ValidationException(s: String) : Throwable(s)
