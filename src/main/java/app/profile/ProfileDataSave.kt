/*
 * Wraps one nullable ProfileModel under the singular JSON key personality.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class ProfileDataSave(
    @SerializedName("personality")
    val profileModel: ProfileModel?
)
