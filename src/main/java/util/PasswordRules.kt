/*
 * Checks a password's length, letter case, digit and symbol with whole-string regexes and a fixed
 * symbol set.
 */
package util

/** Symbols that count as special characters in a password. */
private const val PASSWORD_SYMBOLS = "!@#\$%^&*()_+-={}[]|\\:;\"'<>,.?/~`"

/**
 * Regex.matches needs the whole string to match, hence the .* around each wanted character in the
 * patterns.
 */
fun String.matchesRegex(pattern: String): Boolean = Regex(pattern).matches(this)

fun String.hasSpecialCharacters(): Boolean = any { it in PASSWORD_SYMBOLS }

/**
 * The password rules of the new-password screens: 8 to 20 characters, upper and lower case
 * letters, a digit and a symbol.
 */
fun String.isPasswordValid(): Boolean =
    length in 8..20 && matchesRegex("(.*[a-z].*)") && matchesRegex("(.*[A-Z].*)") &&
        matchesRegex("^.*\\d.*$") && hasSpecialCharacters()
