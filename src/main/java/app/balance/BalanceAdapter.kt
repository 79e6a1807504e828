package app.balance

import android.animation.ObjectAnimator
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import app.ui2.DateUtils2
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.databinding.ItemBalanceBinding
import format.currency.CurrencyFormat
import java.time.Instant
import java.time.ZoneId

/**
 * The item type T is unchecked: only BalancesData and LiquidationData rows are drawn, and any
 * other element is left blank apart from the entry animation.
 */
class BalanceAdapter<T>(
    private val action: (item: T, position: String, mode: DisplayMode?) -> Unit
) : RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder<T>>() {
    private var balances: List<T> = emptyList()
    private var mode: DisplayMode? = null
    private var brandLogoUri: String? = null
    /**
     * Both formats start out the same, so until updateBalances supplies a separator format, a
     * change of year looks like any other row.
     */
    private var dateFormat = "dd MMM yyyy"
    private var monthlySeparator = "dd MMM yyyy"

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     *
     * Updates the list of balances and notifies the adapter of the data change.
     *
     * @param newMode The display mode to set for the balances.
     * @param newBrandLogoUri The URI of the brand logo to display.
     * @param dateFormat The date format to use for displaying balance dates.
     * @param dateMonthlySeparator The date format to use for monthly balance separation.
     * @param dataBalances The list of new balances to initialize or update.
     *
     */
    fun updateBalances(
        newMode: DisplayMode?,
        newBrandLogoUri: String?,
        dateFormat: String,
        dateMonthlySeparator: String,
        dataBalances: List<T>
    ) {
        mode = newMode
        brandLogoUri = newBrandLogoUri
        this.dateFormat = dateFormat
        monthlySeparator = dateMonthlySeparator
        balances = dataBalances
        // The whole list is redrawn, since mode and both date formats affect every row and not
        // only the rows that changed.
        notifyDataSetChanged()
    }

    /**
     *
     * Returns the total number of items in the adapter's data set.
     *
     * This method is used by the RecyclerView to determine the number
     * of items to display in the list.
     *
     * @return The total number of items in the `balances` list.
     */
    override fun getItemCount(): Int = balances.size

    /**
     *
     * Binds the data from the [BalancesData] object at the specified [position]
     * to the views in the provided [holder].
     *
     * This method sets the balance count, amount, date, brand logo, visibility of views
     * based on the current [mode], and invokes the [action] when the item is clicked.
     *
     * The behavior of this method changes depending on the specified [mode]:
     * - If [mode] is [DisplayMode.UNIQUE], it displays the brand logo and hides the balance count view.
     * - If [mode] is [DisplayMode.ALL], it displays the balance count and hides the brand logo.
     *
     * The date formatting is determined as follows:
     * - If the current year of the balance being bound differs from the year of the previous balance,
     *   a separator date format is used. Otherwise, the default date format is applied.
     *
     * The layout of the view provides click functionality that triggers an action with the
     * [BalancesData] object, the position as a string, and the current [mode].
     *
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: BalanceViewHolder<T>, position: Int) {
        val data = balances[position]
        val binding = holder.binding
        when (data) {
            is BalancesData -> {
                when (mode) {
                    DisplayMode.UNIQUE -> data.let {
                        CardBrandImageLoader().loadBrandLogo(
                            brandLogoUri,
                            binding.tvBrand
                        )
                    }
                    DisplayMode.ALL -> data.let {
                        binding.tvCountBalance.setText(it.welmeniaQuantity.toString())
                    }
                    else -> {}
                }

                // Visibility is set on every bind, even when mode is null, because holders are
                // reused; with a null mode both the logo and the count are hidden.
                binding.tvBrand.setVisibleOrGone(mode == DisplayMode.UNIQUE)
                binding.tvCountBalance.setVisibleOrGone(mode == DisplayMode.ALL)

                binding.tvAmountBalance.setText(
                    CurrencyFormat.formatCurrency(data.totalNet)
                )

                // This cast holds only while the list contains nothing but BalancesData; a list
                // mixing in other types throws here or when the previous row is read.
                val itemData = balances[position] as BalancesData
                // Years are taken in UTC so the check does not depend on the device's time zone.
                val itemYear = Instant.ofEpochMilli(itemData.date)
                    .atZone(ZoneId.of("Etc/UTC")).year

                // The first row has no previous row and always uses the plain format. For example,
                // dates in 2024, 2024, 2023 give plain, plain, separator.
                if (position != 0) {
                    val previousItemData = balances[position - 1] as BalancesData
                    val previousItemYear = Instant.ofEpochMilli(previousItemData.date)
                        .atZone(ZoneId.of("Etc/UTC")).year
                    if (itemYear != previousItemYear) {
                        binding.tvData.setText(
                            DateUtils2.formatMillis(
                                data.date,
                                monthlySeparator
                            )
                        )
                    } else {
                        binding.tvData.setText(
                            DateUtils2.formatMillis(
                                data.date,
                                dateFormat
                            )
                        )
                    }
                } else {
                    binding.tvData.setText(DateUtils2.formatMillis(data.date, dateFormat))
                }


                // The mode is copied now so that a click passes the mode the row was drawn with,
                // even if updateBalances changes it afterwards.
                val clickMode = mode
                binding.root.setDebouncedClickListener {
                    // The position is captured when the row is bound and sent as a string; if rows
                    // move without a rebind, the value can be stale.
                    holder.action(data, position.toString(), clickMode)
                }
            }
            is LiquidationData -> {

                // Only the count view is hidden here. The logo view is shown or hidden by the
                // BalancesData branch alone, so a reused holder keeps whatever visibility it had
                // before.
                binding.tvCountBalance.hideView()
                binding.tvData.setText(data.establishmentId)
                binding.tvAmountBalance.setText(
                    CurrencyFormat.formatCurrency(data.netTotal)
                )
                binding.root.setDebouncedClickListener {
                    // Liquidation rows send the establishment ID in place of a position, and a
                    // null mode.
                    holder.action(data, data.establishmentId, null)
                }
                CardBrandImageLoader().loadBrandLogo(
                    data.brandLogoUri,
                    binding.tvBrand
                )
            }
            else -> {}
        }
        (ObjectAnimator.ofFloat(holder.itemView, "translationY", -100f, 0f)).apply {
            duration = 500
            start()
        }

    }

    /**
     *
     * Creates a new [BalanceViewHolder] for the given [viewType] to display items in the [RecyclerView].
     * This method inflates the layout for the balance item and initializes the corresponding views
     * using view binding.
     *
     * The layout used is defined in `R.layout.item_balance`, and it provides UI elements such as
     * `tvAmountBalance`, `tvBrand`, `tvCountBalance`, and `tvData` for displaying
     * balance information.
     *
     * The [BalanceViewHolder] is responsible for holding references to these views, facilitating
     * their updates as data changes.
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder<T> {

       // Passing false with the parent lets the RecyclerView attach the view itself while the
       // parent's layout params still apply.
       val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_balance, parent, false)

        val binding = ItemBalanceBinding.bind(view)

        return BalanceViewHolder(binding,action)

    }

    /**
     *
     * A ViewHolder for displaying balance items in a RecyclerView.
     * This class holds a binding instance for the item layout and
     * an action that can be executed when the item is clicked.
     *
     * @param binding The view binding for the balance item.
     * @param action A callback that handles item actions, taking the item, its position as a string,
     *               and an optional display mode as parameters.
     *
     */
    class BalanceViewHolder<T>(
        val binding: ItemBalanceBinding,
        val action: (item: T, position: String, mode: DisplayMode?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    enum class DisplayMode {
        ALL, UNIQUE
    }

}
