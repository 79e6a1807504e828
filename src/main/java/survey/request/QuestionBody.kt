/*
 * Gson request body for one question, with the answer list serialized under the JSON key
 * "answers".
 */
package survey.request

import com.google.gson.annotations.SerializedName

data class QuestionBody(
	@SerializedName("id_question")
	val idQuestion: Int,

	@SerializedName("id_type_question")
	val idTypeQuestion: Int,

	@SerializedName("answers")
	val answer: List<AnswerBody>
)
