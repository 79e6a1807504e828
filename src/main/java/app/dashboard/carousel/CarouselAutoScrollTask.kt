/*
 * Timer task that posts a CarouselScrollAction to the carousel's RecyclerView on every tick, so
 * the scroll runs on the UI thread, not the timer thread.
 */
package app.dashboard.carousel

import app.dispatch.CarouselScrollAction
import java.util.TimerTask

class CarouselAutoScrollTask(
    private val carouselHolder: CarouselPagerAdapter.CarouselPagerHolder,
    private val adapter: CarouselAdapter
) : TimerTask() {
    override fun run() {
        carouselHolder.binding.recyclerView.post(
            CarouselScrollAction(
                12,
                carouselHolder,
                adapter
            )
        )
    }
}
