/*
 * Maps a collaborator's state to the circle drawable shown beside it. Pending and enabled each get
 * their own circle, and any other state, null included, falls back to the base circle.
 */
package app.collaborators

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData

fun CollaboratorsData.getStateIconRes(): Int =
    when (state) {
        CollaboratorState.PENDING -> R.drawable.background_circle_estimated
        CollaboratorState.ENABLED -> R.drawable.background_circle_approved
        else -> R.drawable.background_circle_base
    }
