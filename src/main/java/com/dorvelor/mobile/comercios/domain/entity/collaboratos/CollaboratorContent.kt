/*
 * Holds one page of collaborators with its paging counts, and is parcelable so it can pass between
 * Android components.
 */
package com.dorvelor.mobile.comercios.domain.entity.collaboratos

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * With the defaults, the page is empty and every count is zero.
 */
@Keep
@Parcelize
data class CollaboratorContent(
    val collaboratorModelList: List<CollaboratorsData> = listOf(),
    val number: Int = 0,
    val size: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
) : Parcelable
