/*
 * Wraps a mutable list of business areas as a Parcelable, empty by default.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RubricData( var businessAreas :ArrayList<BusinessAreasData> = arrayListOf(),
) : Parcelable
