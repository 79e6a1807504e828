/*
 * Shows checkout QR entries in a RecyclerView with two row layouts, picked by whether an item's
 * integrator is empty. getItemViewType turns each position into a type code, and
 * onCreateViewHolder inflates the matching binding and hands the adapter's tap and delete
 * callbacks to the holder. onBindViewHolder then fills the texts and wires the clicks. isSwipeable
 * applies the same integrator test, so only rows with an integrator are reported as swipeable.
 */
package checkout.qr.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.qr.state.SwipeToRevealCallback
import app.ui2.capitalizeWords
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import databinding.ItemQrBinding
import databinding.ItemTerminalQrBinding

class CheckoutQrAdapter(
    val onTapItem: (item: CheckoutModel) -> Unit,
    val onDeleteItem: (item: CheckoutModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeToRevealCallback.SwipeableChecker {
    /**
     * items.get throws IndexOutOfBoundsException if the position is past the current list size.
     */
    override fun isSwipeable(position: Int): Boolean =
        items.get(position).integrator.isNotEmpty()

    /**
     * Has no custom setter, so assigning a new list doesn't refresh rows by itself; every position
     * lookup reads the list assigned last.
     */
    var items: List<CheckoutModel> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // Items with an integrator use the plain QR layout, the others the terminal layout
        return if (items.get(position).integrator.isNotEmpty()) {
            // 1 is not VIEW_TYPE_TERMINAL, so onCreateViewHolder falls to its else branch and
            // builds a QrViewHolder; e.g. integrator "abc" gives type 1 and the ItemQrBinding
            // layout.
            1
        } else {
            TerminalQrViewHolder.VIEW_TYPE_TERMINAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: CheckoutModel = items.get(position)
        when (holder) {
            is TerminalQrViewHolder -> with(holder.binding) {
                txtNameQr.text = item.name.capitalizeWords()
                txtNameBrand.setVisibleOrGone(item.bankName.isNotEmpty())
                txtNameBrand.text = item.bankName
                // setOnClickListener replaces the listener a recycled row had, so each bind makes
                // the clicks report the item now in that row.
                frameItem.setOnClickListener {
                    holder.onTapItem(item)
                }
                txtDelete.setOnClickListener {
                    holder.onDeleteItem(item)
                }
            }

            is QrViewHolder -> with(holder.binding) {
                txtNameQr.text = item.name.capitalizeWords()
                txtNameBrand.setVisibleOrGone(item.bankName.isNotEmpty())
                txtNameBrand.text = item.bankName
                frameItem.setOnClickListener {
                    holder.onTapItem(item)
                }
                txtDelete.setOnClickListener {
                    holder.onDeleteItem(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TerminalQrViewHolder.VIEW_TYPE_TERMINAL -> TerminalQrViewHolder(
                ItemTerminalQrBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onTapItem, onDeleteItem
            )

            else -> QrViewHolder(
                ItemQrBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onTapItem, onDeleteItem
            )
        }
    }

    class QrViewHolder(
        val binding: ItemQrBinding,
        val onTapItem: (CheckoutModel) -> Unit,
        val onDeleteItem: (CheckoutModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE_QR = 0
        }
    }

    /**
     * Its VIEW_TYPE_TERMINAL value 0 is the code getItemViewType returns for an empty integrator
     * and the first case onCreateViewHolder checks.
     */
    class TerminalQrViewHolder(
        val binding: ItemTerminalQrBinding,
        val onTapItem: (CheckoutModel) -> Unit,
        val onDeleteItem: (CheckoutModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE_TERMINAL = 0
        }
    }
}
