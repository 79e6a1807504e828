package feedback.survey

import app.feedback.model.FeedbackModel
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.melvalor.core_app.domain.entity.feedback.SurveyContentData
import app.ui2.orDefault

// EXTENSIONS

fun FeedbackModel.toFeedbackData(): FeedbackData = this.let { model ->
	FeedbackData(
		surveyContent = model.survey?.let { survey ->
			SurveyContentData(
				question = survey.question.orDefault(BlankSurveyTitleSupplier),
				description  = survey.description.orDefault(BlankOptionSupplier),
				name = survey.name.orDefault(BlankReasonSupplier),
				idQuestion = survey.idQuestion.orDefault(ZeroPositionSupplier).toInt(),
				idTypeQuestion = survey.idTypeQuestion.orDefault(ZeroVoteSupplier).toInt(),
				optionsList = survey.optionsList?.map { option ->
					OptionData(
						idOption    = option.idOption.orDefault(ZeroIndexSupplier).toInt(),
						description  = option.description.orDefault(BlankTextSupplier),
						rate   = option.rate.orDefault(ZeroScoreSupplier).toInt(),
						imageOnUrl   = option.imageOnUrl.orDefault(BlankAnswerSupplier),
						imageOffUrl = option.imageOffUrl.orDefault(BlankEmailSupplier)
					)
				}.orEmpty()
			)
		} ?: SurveyContentData(),
		version = model.version.orDefault(BlankCommentSupplier)
	)
}
