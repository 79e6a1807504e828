/*
 * Holds a login dialog's texts and show flag as read from JSON through Gson.
 */
package com.melvalor.core_app.domain.entity.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys such as show_information onto these fields, and Keep stops
 * shrinking from renaming them.
 */
@Keep
data class DialogLoginRemoteConfigData(
    @field:SerializedName("description") var description: String,
    @field:SerializedName("show_information") var showInformation: Boolean,
    @field:SerializedName("title") var title: String,
    @field:SerializedName("title_action") var titleAction: String
)
