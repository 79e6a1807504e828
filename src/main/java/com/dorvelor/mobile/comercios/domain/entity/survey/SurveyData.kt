package com.dorvelor.mobile.comercios.domain.entity.survey

import java.util.Date

/**
 * Data class that represents survey info
 */
data class SurveyData(var lastTimeAnswered: Date?, var isAnswered: Boolean)
