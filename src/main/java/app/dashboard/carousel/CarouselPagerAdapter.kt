/*
 * Shows the carousel as a single row of an outer adapter: either an empty placeholder row or a row
 * that hosts the inner CarouselAdapter. The row type comes from the current section's order.
 * Assigning a new success section pushes its data into the inner adapter. Each carousel row owns a
 * Timer, and binding or attaching the row starts a task that advances the carousel every five
 * seconds. Recycling or detaching the row cancels that task.
 */
package app.dashboard.carousel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e0_2
import app.dashboard.models.CarouselDashboardData
import com.melvalor.home.di.dashboard.adapter.extensions.AnimatedLayoutManagerScroll
import com.dorvelor.mobile.comercios.R
import dashboard.section.PlaceholderSection
import dashboard.section.Section
import dashboard.section.SuccessSection
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates
import navigation.NavigationUtils
import ui.binding.LayoutRecyclerBinding

class CarouselPagerAdapter(
    private val action: (Int, Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class EmptyCarouselHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Created on first access and then reused across binds, so the inner list outlives each rebind
     * of the row.
     */
    private val carouselAdapter by lazy {
        CarouselAdapter(action)
    }

    /**
     * Starts as the placeholder section. Every assignment calls notifyDataSetChanged, even an
     * equal one. The inner list is resubmitted only when the section changed and is a
     * SuccessSection.
     */
    private var adapterState: Section<CarouselDashboardData> by Delegates.observable(
        PlaceholderSection as Section<CarouselDashboardData>
    ) { _, oldItems, newItems ->
        if (oldItems != newItems) {
            if (newItems is SuccessSection) {
                carouselAdapter.differ.submitList(newItems.data as List<CarouselDashboardData>)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * onCreateViewHolder treats order 0 as the empty row and any other value as the carousel row.
     */
    override fun getItemViewType(position: Int): Int = adapterState.order

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CarouselPagerHolder) {
            holder.binding.recyclerView.run {
                // The layout manager and snap helper are created once per holder and reattached on
                // every bind.
                layoutManager = holder.layoutManager
                adapter = carouselAdapter

                holder.snapHelper.b(holder.binding.recyclerView)
            }

            // The auto scroll starts only when there are at least two items to move between. Each
            // bind replaces the task previously scheduled on the holder's timer.
            startAutoScroll(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CarouselPagerHolder) stopAutoScroll(holder)
    }

    private fun startAutoScroll(holder: CarouselPagerHolder) {
        // Always cancels the previous task first, so repeated binds and attaches do not leave two
        // tasks on the same timer.
        stopAutoScroll(holder)
        if (carouselAdapter.differ.currentList.size > 1) {
            val task = CarouselAutoScrollTask(holder, carouselAdapter)
            holder.autoScrollTask = task
            // The first run fires 5000 ms after scheduling, then again every 5000 ms, on the
            // timer's own thread.
            holder.timer.scheduleAtFixedRate(task, CAROUSEL_DELAY, CAROUSEL_DELAY)
        }
    }

    private fun stopAutoScroll(holder: CarouselPagerHolder) {
        holder.autoScrollTask?.cancel()
        holder.autoScrollTask = null
        // purge removes cancelled tasks from the timer queue. The Timer itself is not cancelled,
        // so the holder can schedule a new task on it later.
        holder.timer.purge()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                EmptyCarouselHolder(
                    NavigationUtils.inflate(parent, R.layout.item_empty_carousel_dashboard)
                )
            }
            else -> CarouselPagerHolder(
                NavigationUtils.inflate(parent, R.layout.item_carousel_list_dashboard)
            ).also { holder ->
                holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    // Scrolling is paused while the row is detached from the window and resumes
                    // when the row is reattached.
                    override fun onViewAttachedToWindow(v: View) = startAutoScroll(holder)
                    override fun onViewDetachedFromWindow(v: View) = stopAutoScroll(holder)
                })
            }
        }
    }

    class CarouselPagerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: LayoutRecyclerBinding = LayoutRecyclerBinding.bind(view)
        val layoutManager = AnimatedLayoutManagerScroll(
            binding.root.context, RecyclerView.HORIZONTAL, false
        )
        val snapHelper = e0_2()
        /**
         * Each holder owns its own Timer. stopAutoScroll cancels only the task, never this Timer.
         */
        val timer = Timer()
        var autoScrollTask: TimerTask? = null
    }

    /**
     * There is always exactly one row, either the empty placeholder or the carousel.
     */
    override fun getItemCount(): Int = 1

    companion object {
        /**
         * Five seconds in milliseconds, used as both the initial delay and the period.
         */
        private const val CAROUSEL_DELAY: Long = 5 * 1000
    }
}
