/*
 * Feeds a RecyclerView from one flat list, where a row with a null item is a date header and every
 * other row is a notification. The same header rows are reported to the sticky-header code through
 * StickyHeaderCallback, so they can be pinned. Header text comes from getFormatDate, which
 * compares each header's epoch-millisecond string with today and with the year of the header above
 * it. Taps go out through onAction and onLink.
 */
package app.notifications2

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.sticky.header.StickyHeaderCallback
import ui.binding.ItemNotificationBinding
import ui.binding.SummaryBinding
import app.ui2.DateUtils2
import app.ui2.setVisibleOrInvisible
import com.dorvelor.mobile.comercios.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class NotificationAdapter(
    val onAction: (pos: Int, messageId: String) -> Unit,
    val onLink:   (url:  String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderCallback {

    companion object {
        private const val TYPE_NONE = 0
    }

    /**
     * Rows in display order: header rows carry an epoch-millisecond string, and notification rows
     * carry an empty header. Assigning this list does not call any notify method.
     */
    var items: List<NotificationDataWrapper> = emptyList()

    /**
     * Today and yesterday take priority and are counted in whole calendar days in
     * DateUtils2.zoneId. Otherwise the year is added only when it differs from the year of the
     * header just above. The date must parse as a Long, or toLong throws.
     */
    fun getFormatDate(context: Context, date: String): String {
        val realNotifications = items.filter { it.header.isNotEmpty() }
        val currentPos = realNotifications.indexOfFirst { it.header == date }
        // For the first header, or a date that is not found (index -1), getOrNull receives a
        // negative index and returns null, so the current year becomes the reference.
        val lastDate = realNotifications.getOrNull(currentPos - 1)?.header

        val lastYear = if (!lastDate.isNullOrEmpty()) {
            Instant.ofEpochMilli(lastDate.toLong()).atZone(ZoneId.of("Etc/UTC")).year
        } else Instant.now().atZone(ZoneId.of("Etc/UTC")).year

        val curYear = Instant.ofEpochMilli(date.toLong()).atZone(ZoneId.of("Etc/UTC")).year

        // Calendar days between the notification's day and today
        return when {

            // Both ends are cut to midnight, so 23:50 yesterday and 00:10 today are 1 day apart. A
            // future date gives a negative count and falls through to the year checks.
            ChronoUnit.DAYS.between(
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(date.toLong()), DateUtils2.zoneId).toLocalDate().atStartOfDay(),
                LocalDateTime.now().atZone(DateUtils2.zoneId).toLocalDate().atStartOfDay()
            ) == 0L -> context.getString(R.string.notification_today)

            ChronoUnit.DAYS.between(
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(date.toLong()), DateUtils2.zoneId).toLocalDate().atStartOfDay(),
                LocalDateTime.now().atZone(DateUtils2.zoneId).toLocalDate().atStartOfDay()
            ) == 1L -> context.getString(R.string.notification_yesterday)

            // For example, a previous header in 2024 and this one in 2023 have different years, so
            // the pattern with yyyy is used.
            lastYear == curYear -> DateUtils2.formatUtcEpoch(date, "EEEE dd 'de' MMMM")

            else -> DateUtils2.formatUtcEpoch(date, "EEEE dd 'de' MMMM yyyy")
        }
    }

    override fun isStickyPosition(itemPosition: Int): Boolean = items[itemPosition].item == null

    override fun bindHeader(header: View, headerPosition: Int, context: Context) {
        header.findViewById<TextView>(R.id.tv_title).text = getFormatDate(context, items[headerPosition].header)
    }

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Looks backwards through rows 0..itemPosition inclusive for the nearest header and
        // returns -1 when none comes before it. indexOf then gives the first row equal to that
        // header under data-class equality.
        val header = items.subList(0, itemPosition+1).lastOrNull { it.item == null } ?: return -1
        return items.indexOf(header)
    }

    override fun resetHeader() { /* Do Nothing */ }

    inner class HeaderViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder  (val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    override fun getItemCount(): Int = items.size

    /**
     * Notification rows get type 1 and headers get TYPE_NONE. onCreateViewHolder treats any
     * non-zero type as a notification.
     */
    override fun getItemViewType(position: Int) = if (items[position].item != null) 1 else TYPE_NONE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {
            is HeaderViewHolder -> {

                val item = items[position]
                holder.binding.title.text = getFormatDate(holder.binding.root.context, item.header)
            }
            is ItemViewHolder -> {
                val data = items[position]
                val nextItem = items.getOrNull(position + 1)
                // The divider uses the unread colour only when the next row is an unread
                // notification. A following header, or no next row, gives a null item, so the
                // neutral colour is used.
                val hasDivider = nextItem?.item?.isRead == false

                data.item?.let { item ->
                    holder.binding.divider.setBackgroundResource(if (!hasDivider) R.color.neutral_border_weak else R.color.info_bg_weak)
                    holder.binding.background.setBackgroundResource(if (item.isRead) R.color.neutral_bg_weak else R.color.info_bg_weak)
                    holder.binding.tvTitle.text = item.title
                    holder.binding.tvMessage.text = item.message

                    // Notifications from today show a relative time with the localized seconds,
                    // minutes and hours labels. Older ones show HH:mm through DateUtils2.
                    holder.binding.tvTime.text =

                        if (DateUtils.isToday(item.date.toLong())) {
                            DateUtils2.prettifyMillisTimeAgo(
                                item.date.toLong(),
                                holder.context.getString(R.string.notification_seconds),
                                holder.context.getString(R.string.notification_minutes),
                                holder.context.getString(R.string.notification_hours)
                            )
                        } else DateUtils2.formatUtcEpoch(item.date, "HH:mm")

                    // The position is looked up when the click happens, not captured at bind time,
                    // so it follows the current items. It is -1 if no row with an equal item
                    // remains.
                    holder.binding.viewItem.setOnClickListener { onAction(items.indexOfFirst { it.item == item }, item.url) }
                    holder.binding.tvAction.setVisibleOrInvisible(item.url.isNotEmpty())
                    holder.binding.tvAction.setOnClickListener { onLink(item.url) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != TYPE_NONE) {
            ItemViewHolder(ItemNotificationBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)))
        } else {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_header, parent, false).let {
                // The header binding is built by hand from the inflated root. That root must be a
                // ConstraintLayout containing tv_title, or the cast fails.
                SummaryBinding(it as ConstraintLayout, it.findViewById(R.id.tv_title))
            })
        }
    }
}
