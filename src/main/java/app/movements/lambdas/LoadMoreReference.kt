/*
 * Infinite-scroll callback that shows the loginProgress indicator and asks for the next page. It
 * uses the page and size carried by afterScroll, together with the fragment's selected filters and
 * movements type.
 */
package app.movements.lambdas

import androidx.navigation.fragment.e0
import app.ui2.showView
import com.melvalor.core_app.adapters.scrollshelpers.InfiniteOnScrollListener
import com.melvalor.home.di.movements.TransferMovementsFragment

class LoadMoreReference(
    private val fragment: TransferMovementsFragment,
) : (InfiniteOnScrollListener.AfterScroll) -> Unit {
    override fun invoke(afterScroll: InfiniteOnScrollListener.AfterScroll) {
        // Shown before the request starts; nothing in this class hides it.
        this.fragment.getBinding().loginProgress.showView()

        this.fragment.getTransactionViewModel().loadMoreMovements(
            this.fragment.requireContext().e0(),
            afterScroll.nextPage,
            afterScroll.size,
            false,
            this.fragment.getFilterViewModel().selectedFilters,
            this.fragment.movementsType
        )
    }
}
