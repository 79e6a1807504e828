/*
 * Lists the states a password comparison can report; REPEATED_AND_NO_MATCH combines two.
 */
package app.password

enum class PasswordMatchStatus {
    NONE,
    NO_MATCH,
    REPEATED,
    REPEATED_AND_NO_MATCH,
    CURRENT_PASS
}
