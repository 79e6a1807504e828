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

/**
 * The backend's state text (PENDING/ENABLED, or the display text Pendiente/Habilitado) as a
 * CollaboratorState; anything else, null included, is NONE.
 */
fun String?.toCollaboratorState(): CollaboratorState =
    CollaboratorState.entries.firstOrNull { it.name.equals(this, true) || it.state.equals(this, true) }
        ?: CollaboratorState.NONE
