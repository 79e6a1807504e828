/*
 * Gson request body for one survey answer; the comment may be null.
 */
package survey.request

import com.google.gson.annotations.SerializedName

data class AnswerBody(
	@SerializedName("description")
	val description: String,

	@SerializedName("rate")
	val rate: Int,

	@SerializedName("comment")
	val comment: String?
)
