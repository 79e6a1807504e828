/*
 * Gson maps this nullable payload of a qualification flag and a "cod_form" code.
 */
package app.feedback.model

import com.google.gson.annotations.SerializedName

data class FeedbackQualificationModel(
    @SerializedName("qualification")
    val qualification: Boolean?,

    @SerializedName("cod_form")
    val codForm: String?,
)
