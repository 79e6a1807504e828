/*
 * Carries compliance state strings plus cuit, request date and personality type, each nullable and
 * bound by Gson to its snake_case key.
 */
package app.profile

import com.google.gson.annotations.SerializedName

/**
 * stateDataMember is read from the plural key state_data_members.
 */
data class ComplianceStatesModel(
    @SerializedName("cuit")
    val cuit: String?,
    @SerializedName("date_request")
    val dateRequest: String?,
    @SerializedName("personality_type")
    val personalityType: String?,
    @SerializedName("state_compliance")
    val stateCompliance: String?,
    @SerializedName("state_data")
    val stateData: String?,
    @SerializedName("state_data_members")
    val stateDataMember: String?,
    @SerializedName("state_document")
    val stateDocument: String?
)
