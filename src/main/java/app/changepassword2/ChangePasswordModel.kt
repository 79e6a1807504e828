package app.changepassword2

import ab.b_2

/**
 * The JSON keys come from the annotations, so Kotlin property names can change freely.
 */
data class ChangePasswordModel (
    @b_2("is_valid") val isValid: Boolean,
    @b_2("is_las_attempt") val isLastAttempt: Boolean,
)
