/*
 * Holds one survey question: its texts, numeric question and type ids, and its answer options,
 * parcelable for passing through an Android Bundle.
 */
package com.melvalor.core_app.domain.entity.feedback

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument instance is empty.
 */
@Keep
@Parcelize
data class SurveyContentData(
    val question: String = "",
    val description: String = "",
    val name: String = "",
    val idQuestion: Int = 0,
    val idTypeQuestion: Int = 0,
    val optionsList: List<OptionData> = listOf()
) : Parcelable
