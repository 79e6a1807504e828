/*
 * Contract for turning a Parcelable entity into detail rows and an H header, and a status int into
 * an analytics event builder.
 */
package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.details.adapter.DetailItem

// Fachada agnóstica para mapear entidades a UI
interface DetailMapper<E, H> {
    fun toDetailItems(entity: Parcelable): List<DetailItem>
    fun buildSummary(entity: Parcelable): H
    fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder
}
