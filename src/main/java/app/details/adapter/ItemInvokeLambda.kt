/*
 * When called, passes buttonAction, the item's buttonType and its textButton to the adapter's
 * onItemClick, and does nothing while onItemClick is null.
 */
package app.details.adapter

class ItemInvokeLambda(
    val adapter: DetailAdapter,
    val buttonAction: Action2.ButtonAction.Clicked,
    val item: DetailItem.ItemDetailsButton


) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.invoke(
            buttonAction,
            item.buttonType,
            item.textButton
        )

    }
}
