/*
 * Parcelable detail of one collaborator, where most fields are nullable and only state, role and
 * lastLogin have defaults.
 */
package com.dorvelor.mobile.comercios.domain.entity.collaboratos

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The NONE default matches what toCollaboratorState returns for unknown or null state text.
 */
@Keep
@Parcelize
data class CollaboratorDetailData(
    val collaboratorId: String?,

    val name: String?,

    val email: String?,

    val establishments: List<String>?,

    val state: CollaboratorState = CollaboratorState.NONE,

    val role: Role? = null,

    val permissionsType: String?,

    val lastLogin: String = ""
):Parcelable
