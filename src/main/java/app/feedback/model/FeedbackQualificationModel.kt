package app.feedback.model

import ab.b_2

/**
 * Both fields are nullable, so a payload missing either key still deserialises.
 */
internal data class FeedbackQualificationModel(
    @b_2("qualification")
    val qualification: Boolean?,

    @b_2("cod_form")
    val codForm: String?,
)
