/*
 * Holds six boolean flags with no defaults, so every flag must be supplied whenever an instance is
 * built.
 */
package com.melvalor.home.domain.entity.dashboard

import androidx.annotation.Keep

@Keep
data class FeatureFlagsDashboard (
    val notificationEnable: Boolean,
    val notificationTextEnable: Boolean,
    val shortCutButtonPaymentEnable: Boolean,
    val fabMoreEnable: Boolean,
    val shortCutZenroVioEnable: Boolean,
    val fabMoreShow: Boolean
)
