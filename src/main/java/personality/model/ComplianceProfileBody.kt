/*
 * Wraps a single Personality under the JSON key "personality" for Gson.
 */
package personality.model

import com.google.gson.annotations.SerializedName

data class ComplianceProfileBody(
    @SerializedName("personality")
    val personality: Personality
)
