package com.dorvelor.mobile.comercios.domain.entity.collaboratos

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Each constant carries a display string; NONE is the default state for detail data.
 */
@Keep
@Parcelize
enum class CollaboratorState(val state: String) : Parcelable{
    PENDING("Pendiente"),
    ENABLED("Habilitado"),
    NONE("none")
}
