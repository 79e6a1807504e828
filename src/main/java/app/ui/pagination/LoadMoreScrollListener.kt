package app.ui.pagination

import android.view.View
import app.ui2.hideView

class LoadMoreScrollListener(
    private val viewLoading: View,
    private val onLoadMore: (AfterScroll) -> Unit
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    /** For lists that only need "the next page, please": [loadMore] is called without scroll data. */
    constructor(progress: View, loadMore: () -> Unit) : this(progress, { _: AfterScroll -> loadMore() })

    /** Whether a page is on its way; it shows or hides the loading view. */
    var isLoading: Boolean
        get() = viewLoading.visibility == View.VISIBLE
        set(value) {
            viewLoading.visibility = if (value) View.VISIBLE else View.GONE
        }

    private lateinit var scrollData: ScrollData
    /** The last page this listener asked for; a reset load sets it back to 0. */
    var page: Int = 0

    /**
     * scrollData is lateinit, so setScrollData must run before the first scroll event or this
     * throws.
     */
    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {

        val llm = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
            ?: return

        // Stops on the last page: number is zero-based, so with totalPages 3 the last page is
        // number 2.
        if (scrollData.totalPages == 1
            || scrollData.number + 1 >= scrollData.totalPages
        ) {
            return
        }

        val adapter = recyclerView.adapter ?: return

        // short lists never request more pages
        if (adapter.itemCount < 10) {
            return
        }

        // The visible loading view acts as an in-flight guard so one bottom reach asks for one
        // page only.
        if (viewLoading.visibility != View.VISIBLE &&
            llm.findLastVisibleItemPosition() == adapter.itemCount - 1
        ) {
            // page counts requests from this listener, not scrollData.number; with size 20 the
            // second request gives position 40.
            page++
            onLoadMore(AfterScroll(scrollData.size, page, scrollData.size * page))
        }
    }

    /**
     * A non-zero number means a later page has arrived, so the loading indicator is hidden.
     */
    fun setScrollData(scrollData: ScrollData) {
        this.scrollData = scrollData
        if (scrollData.number != 0) {
            viewLoading.hideView()
        }
    }

    data class AfterScroll(val size: Int = 0, val nextPage: Int = 0, val positionRecycler: Int = 0)

    data class ScrollData(
        var number: Int = 0,
        val size: Int = 0,
        val totalElements: Int = 0,
        val totalPages: Int = 0
    )

}
