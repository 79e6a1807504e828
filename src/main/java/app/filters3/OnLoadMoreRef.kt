package app.filters3

import app.ui.pagination.LoadMoreScrollListener as InfiniteOnScrollListener
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment

// Function reference to PaymentLinkHistoryFragment.onLoadMore.
class OnLoadMoreRef(receiver:PaymentLinkHistoryFragment):(InfiniteOnScrollListener.AfterScroll)->Unit by(receiver::onLoadMore)
