/*
 * Describes a feature flag that Gson reads from snake_case JSON keys; every property has a default
 * value.
 */
package com.melvalor.core_app.domain.entity.remoteConfig

import com.google.gson.annotations.SerializedName

data class FeatureFlagData(
    @SerializedName("name") val name: String = "",
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("excluded_versions") val excludedVersions: List<Int> = listOf(),
    @SerializedName("min_version") val minVersion: Int = 0
)
