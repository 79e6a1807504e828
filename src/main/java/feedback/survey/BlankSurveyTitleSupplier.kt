/*
 * A no-argument lambda that returns an empty string on every call.
 */
package feedback.survey

val BlankSurveyTitleSupplier : () -> String = { "" }
