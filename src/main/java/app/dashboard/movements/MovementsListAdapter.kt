package app.dashboard.movements

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import app.dashboard.models.LastMovementsData
import app.ui2.capitalizeWords
import com.melvalor.core_app.extensions.removeTextBeforeDollar
import com.melvalor.home.domain.entity.movements.MovementStatus
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import movement.style.StatusStyle
import ui.binding.ChipBinding3
import views.NavigationUtils

class MovementsListAdapter(private val onAction: (Int, Any) -> Unit) :
    RecyclerView.Adapter<MovementsListAdapter.MovementViewHolder>() {

    /**
     * Defaults to false here, so amounts show in full until the owner sets the flag.
     */
    var isObfuscateAmounts by AmountVisibilityDelegate(false, this)
    /**
     * Internal so the outer adapter can submit lists; getItemCount and onBindViewHolder both read
     * differ.currentList, which keeps counts and positions in step.
     */
    internal val differ = AsyncListDiffer(this, MovementDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // Only one row type exists; the layout id serves as the view type, and onCreateViewHolder
        // does not check it.
        return R.layout.item_movements_dashboard
    }

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        val item = differ.currentList[position]
        with(holder) {
            with(context) {
                // A new loader is built for each bound row.
                CardBrandImageLoader().loadBrandLogo(
                    item.paymentMethod,
                    binding.brandImage,
                )

                // Fills the string resource with the formatted date and with the channel, each of
                // its words capitalized.
                binding.dateChannel.text = getString(
                    R.string.home_movements_date_channel,
                    item.formatDate,
                    capitalizeWords(item.channel),
                )

                // Destructuring is positional, following StatusStyle's component order rather than
                // the argument names below, so reordering StatusStyle's properties would change
                // which value lands in which variable. CANCELLED and ANNULLED share gray, and
                // EXPIRED and REJECTED share red, differing only in label. Any status not listed
                // falls back to neutral colors with the cancelled label.
                val (background, fontColor, status) = when(item.status) {
                    MovementStatus.PRESENTED -> StatusStyle(
                        backgroundColor = R.color.color_blue_1,
                        textColor = R.color.color_blue_6,
                        status = R.string.home_movements_status_presented,
                    )

                    MovementStatus.CANCELLED -> StatusStyle(
                        backgroundColor = R.color.color_gray_2,
                        textColor = R.color.color_gray_8,
                        status = R.string.home_movements_status_cancelled
                    )

                    MovementStatus.EXPIRED -> StatusStyle(
                        backgroundColor = R.color.color_red_1,
                        textColor = R.color.color_red_7,
                        status = R.string.home_movements_status_expired
                    )

                    MovementStatus.REFUNDED -> StatusStyle(
                        backgroundColor = R.color.color_lightblue_1,
                        textColor = R.color.color_lightblue_7,
                        status = R.string.home_movements_status_refunded
                    )

                    MovementStatus.APPROVED -> StatusStyle(
                        backgroundColor = R.color.color_green_1,
                        textColor = R.color.color_green_7,
                        status = R.string.home_movements_status_approved
                    )

                    MovementStatus.REJECTED -> StatusStyle(
                        backgroundColor = R.color.color_red_1,
                        textColor = R.color.color_red_7,
                        status = R.string.home_movements_status_rejected
                    )

                    MovementStatus.ANNULLED -> StatusStyle(
                        backgroundColor = R.color.color_gray_2,
                        textColor = R.color.color_gray_8,
                        status = R.string.home_movements_status_annulled
                    )

                    MovementStatus.PENDING -> StatusStyle(
                        backgroundColor = R.color.color_orange_1,
                        textColor = R.color.color_orange_6,
                        status = R.string.home_movements_status_pending
                    )

                    else -> StatusStyle(
                        backgroundColor = R.color.athens_gray_light,
                        textColor = R.color.neutral_text,
                        status = R.string.home_movements_status_cancelled
                    )
                }

                binding.amount.text = CurrencyFormat.formatCurrency(item.amount)
                binding.state.text = getString(status)
                binding.state.setTextColor(
                    ContextCompat.getColor(this, fontColor)
                )

                binding.state.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, background),
                    )

                // Runs after the amount text is set, because it works on the amount view itself.
                if (isObfuscateAmounts) {
                    removeTextBeforeDollar(binding.amount)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder {
        return MovementViewHolder(
            NavigationUtils.inflate(
                parent,
                R.layout.item_movements_dashboard,
            ),
        )
    }

    inner class MovementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ChipBinding3 = ChipBinding3.bind(view)
        /**
         * Taken from the bound root view and used as the receiver in onBindViewHolder for
         * getString and color lookups.
         */
        val context = binding.root.context
    }

    /**
     * Identity is status, date and amount together. If a movement goes from PENDING to APPROVED,
     * the diff treats it as one row removed and another inserted rather than as a changed row. Two
     * movements with equal status, date and amount count as the same item.
     */
    private class MovementDiffCallback : DiffUtil.ItemCallback<LastMovementsData>() {
        override fun areItemsTheSame(
            oldItem: LastMovementsData,
            newItem: LastMovementsData,
        ): Boolean {
            return oldItem.status == newItem.status &&
                oldItem.date == newItem.date &&
                oldItem.amount == newItem.amount
        }

        override fun areContentsTheSame(
            oldItem: LastMovementsData,
            newItem: LastMovementsData,
        ): Boolean {
            // Called only for pairs already judged the same item; full equality decides whether
            // the row is rebound.
            return oldItem == newItem
        }
    }

    class AmountVisibilityDelegate(
        initialValue: Boolean,
        private val adapter: MovementsListAdapter
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * Assigning the current value again does nothing; any real toggle redraws every row, so
         * the amount text is rebuilt.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (oldValue != newValue) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
