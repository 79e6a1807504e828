package app.profile

import com.google.gson.annotations.SerializedName

/**
 * Wraps the JSON array under key personalities as a nullable ProfileModel list.
 */
data class ComplianceProfileModel(
    @SerializedName("personalities")
    val profiles: List<ProfileModel>?
)
