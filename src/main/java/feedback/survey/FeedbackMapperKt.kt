package feedback.survey

import app.feedback.model.FeedbackModel
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.melvalor.core_app.domain.entity.feedback.SurveyContentData
import utils.orBlank
import utils.orZero

// EXTENSIONS

fun FeedbackModel.toFeedbackData(): FeedbackData = this.let { model ->
	FeedbackData(
		surveyContentData = model.survey?.let { survey ->
			SurveyContentData(
				question = survey.question.orBlank(BlankSurveyTitleSupplier),
				description  = survey.description.orBlank(BlankOptionSupplier),
				name = survey.name.orBlank(BlankReasonSupplier),
				idQuestion = survey.idQuestion.orZero(ZeroPositionSupplier).toInt(),
				idTypeQuestion = survey.idTypeQuestion.orZero(ZeroVoteSupplier).toInt(),
				options = survey.options?.map { option ->
					OptionData(
						idOption    = option.idOption.orZero(ZeroIndexSupplier).toInt(),
						description  = option.description.orBlank(BlankTextSupplier),
						rate   = option.rate.orZero(ZeroScoreSupplier).toInt(),
						imageOn   = option.imageOnUrl.orBlank(BlankAnswerSupplier),
						imageOff = option.imageOffUrl.orBlank(BlankEmailSupplier)
					)
				}.orEmpty()
			)
		} ?: SurveyContentData(),
		version = model.version.orBlank(BlankCommentSupplier)
	)
}
