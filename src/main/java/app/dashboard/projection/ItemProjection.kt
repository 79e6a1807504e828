/*
 * Defines the row models for the projection list, each of which reports the layout resource used
 * to draw it. The open base class is Parcelable, and each data-class subtype overrides `layout`
 * with a fixed resource. Parceling writes a single int, and unparceling reads that int back and
 * returns a plain base instance, so none of a subtype's fields travel through a Parcel.
 */
package app.dashboard.projection

import android.os.Parcel
import android.os.Parcelable
import com.dorvelor.mobile.comercios.R
import kotlin.properties.Delegates

open class ItemProjection : Parcelable {
    /**
     * Subtypes must override this. The base value is never assigned, so reading it on a plain
     * `ItemProjection` throws `IllegalStateException`.
     */
    open val layout: Int by Delegates.notNull()

    final override fun describeContents(): Int = 0

    /**
     * Writes only one int, whatever the runtime subtype is.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ItemProjection> {
        override fun createFromParcel(parcel: Parcel): ItemProjection {
            // Consumes the int from `writeToParcel` to keep the parcel position aligned, then
            // builds a fresh base instance.
            parcel.readInt()
            return ItemProjection()
        }

        override fun newArray(i: Int): Array<ItemProjection?> = arrayOfNulls(i)
    }

    data class ItemProjectionData(
        val date: String,
        val amount: Double?
    ) : ItemProjection() {

        override val layout: Int
            get() = R.layout.item_projection_data
    }

    data class ItemProjectionDashboardData(
        val date: String,
        val amount: Double?
    ) : ItemProjection() {
        override val layout: Int
            get() = R.layout.item_projection_dashboard_data
    }

    data class ItemProjectionMonthData(
        val month: String
    ) : ItemProjection() {
        override val layout: Int
            get() = R.layout.item_projection_month
    }

    data class ItemProjectionHolidayData(
        val date: String
    ) : ItemProjection() {
        override val layout: Int
            get() = R.layout.item_projection_holiday
    }
}
