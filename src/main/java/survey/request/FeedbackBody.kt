/*
 * Gson request body pairing a form code with one answered question.
 */
package survey.request

import com.google.gson.annotations.SerializedName

data class FeedbackBody(
	@SerializedName("cod_form")
	val codForm: String,

	@SerializedName("question")
	val question: QuestionBody
)
