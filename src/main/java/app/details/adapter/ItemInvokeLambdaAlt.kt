/*
 * Invoking it reads the adapter's current onItemClick and, if one is set, calls it with
 * buttonAction, the item's buttonType and its textButton.
 */
package app.details.adapter

class ItemInvokeLambdaAlt(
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
