/*
 * Routes row clicks for two adapters by kind: sale method rows move the single selection, mark
 * each item, report titles and redraw, while other rows hand the item and current position to the
 * QR adapter's action. Each branch casts target, subject and extra in its own order, so callers
 * must pass them to match.
 */
package app.filter.ui

/** Shared row click listener: kind 0 handles sale method rows, any other kind handles QR uni-selector rows. */
class ClickDispatcher(
    val target: Any,
    val subject: Any,
    val extra: Any,
    val kind: Int,
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            KIND_SALE_METHOD -> {
                val holder = target as SaleMethodFilterAdapter.SaleMethodViewHolder
                val adapter = subject as SaleMethodFilterAdapter
                val items = extra as List<MainFilterItem>
                // Read at click time, so a row moved since binding reports its current index.
                val position = holder.bindingAdapterPosition
                // Clicking the row that is already selected changes nothing.
                if (adapter.selectedPosition != position) {
                    items.forEachIndexed { index, item -> item.isSelected = index == position }
                    adapter.selectedPosition = position
                    // Row 0 reports every title, e.g. all three titles of three items; any other
                    // row reports only its own title.
                    if (position == 0) {
                        adapter.selectionObserver(items.map { it.title })
                    } else {
                        adapter.selectionObserver(
                            items.filter { it.isSelected }
                                .map { it.title },
                        )
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val adapter = target as qr.filter.ui.WeldaNiaAdapter
                val item = subject as com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass.FilterUniSelector
                val holder = extra as qr.filter.ui.WeldaNiaAdapter.UniSelectorViewHolder
                adapter.action(item, holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        const val KIND_SALE_METHOD = 0
    }
}
