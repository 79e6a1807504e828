/*
 * Shows a list of payment history entries in a RecyclerView and reports row taps to the callback
 * given at construction. Lists arrive through submitList and go to an AsyncListDiffer, whose
 * current list is the only source for item count and binding. onCreateViewHolder inflates the item
 * layout and looks up each child view by ID. It wraps the found views in an
 * ItemPaymentHistoryBinding, or throws with the name of the first missing view. Each bind fills
 * the row from one PaymentHistoryData, plays a short slide-in animation and installs a click
 * listener carrying that entry.
 */
package app.filters3

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer
import android.view.ViewGroup
import bindings.ViewBindings
import app.cardbrand.CardBrandImageLoader
import app.carousel.ActionClickListener
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.dorvelor.mobile.comercios.R
import compat.ResourceHelper
import format.currency.CurrencyFormat
import app.ui2.DateUtils2
import paymentlinkbinding.ItemPaymentHistoryBinding

/**
 * action receives the PaymentHistoryData of whichever row is tapped; the adapter itself never
 * calls it.
 */
class PaymentHistoryAdapter(
    private val action: (PaymentHistoryData) -> Unit
) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>() {

    companion object

    /**
     * Runs diffs in the background and then calls this adapter's notify methods. Its currentList
     * only changes once a diff is committed, so lists must pass through submitList and not be
     * mutated after they are submitted.
     */
    private val differ = AsyncListDiffer(this, PaymentHistoryDiffCallback())

    override fun getItemCount(): Int {
        // Follows the differ's committed list, so it can lag behind the most recent submitList
        // call until that diff finishes.
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {

        holder.bind(
            historyData = differ.currentList[position],
            action = action
        )

        // Runs on every bind, including rebinds of recycled rows: the row slides 100 px down from
        // above into place over 500 ms. If the item root is not a ConstraintLayout, the cast
        // throws ClassCastException.
        ObjectAnimator.ofFloat(holder.itemView as ConstraintLayout, "translationY", -100f, 0f).apply {
            duration = 500
        }.start()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentHistoryViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_history, parent, false)

        // Looks up each child view of the item layout; the first one missing is reported by its resource name
        var missingId = R.id.divider
        if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
            missingId = R.id.imv_payment_history_brand_icon
            val imvPaymentHistoryBrandIcon =
                ViewBindings.findChildViewById(view, R.id.imv_payment_history_brand_icon) as ImageView?
            if (imvPaymentHistoryBrandIcon != null) {
                missingId = R.id.ivw_state
                val ivwState = ViewBindings.findChildViewById(view, R.id.ivw_state) as ImageView?
                if (ivwState != null) {
                    missingId = R.id.txv_payment_history_amount
                    val txvPaymentHistoryAmount =
                        ViewBindings.findChildViewById(view, R.id.txv_payment_history_amount) as MaterialTextView?
                    if (txvPaymentHistoryAmount != null) {
                        missingId = R.id.txv_payment_history_create_at
                        val txvPaymentHistoryCreateAt =
                            ViewBindings.findChildViewById(view, R.id.txv_payment_history_create_at) as MaterialTextView?
                        if (txvPaymentHistoryCreateAt != null) {
                            missingId = R.id.txv_payment_history_installments
                            val txvPaymentHistoryInstallments =
                                ViewBindings.findChildViewById(view, R.id.txv_payment_history_installments) as MaterialTextView?
                            if (txvPaymentHistoryInstallments != null) {
                                missingId = R.id.txv_payment_history_item_name
                                val txvPaymentHistoryItemName =
                                    ViewBindings.findChildViewById(view, R.id.txv_payment_history_item_name) as MaterialTextView?
                                if (txvPaymentHistoryItemName != null) {
                                    missingId = R.id.txv_payment_history_payment_method
                                    val txvPaymentHistoryPaymentMethod =
                                        ViewBindings.findChildViewById(view, R.id.txv_payment_history_payment_method) as MaterialTextView?
                                    if (txvPaymentHistoryPaymentMethod != null) {
                                        // All seven child views were found, so the binding can be
                                        // built; the root cast needs the layout's top view to be a
                                        // ConstraintLayout.
                                        return PaymentHistoryViewHolder(
                                            ItemPaymentHistoryBinding(
                                                view as ConstraintLayout,
                                                imvPaymentHistoryBrandIcon,
                                                ivwState,
                                                txvPaymentHistoryAmount,
                                                txvPaymentHistoryCreateAt,
                                                txvPaymentHistoryInstallments,
                                                txvPaymentHistoryItemName,
                                                txvPaymentHistoryPaymentMethod
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds the ID of that lookup,
        // because each ID is assigned just before its view is searched.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class PaymentHistoryViewHolder(
        val binding: ItemPaymentHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder from the inflated root, then reused for string and drawable lookups
         * on every bind.
         */
        val context: Context = binding.root.context

        fun bind(
            historyData: PaymentHistoryData,
            action: (PaymentHistoryData) -> Unit
        ) {
            binding.apply {
                // The status label and the state icon below are both chosen from the same
                // historyData, by paymentStatusTextRes and paymentStatusIconRes.
                txvPaymentHistoryPaymentMethod.text = context.getString(paymentStatusTextRes(historyData))
                // createdAt is converted to Long milliseconds and shown as day/month/year in two,
                // two and four digits.
                txvPaymentHistoryCreateAt.text = DateUtils2.formatMillis(historyData.createdAt.toLong(), "dd/MM/yyyy")
                ivwState.setImageDrawable(
                    ResourceHelper.DrawableResolver.getDrawable(
                        context,
                        paymentStatusIconRes(historyData)
                    )
                )
                // Builds a new loader on every bind; the logo is picked by paymentTypeEntityName
                // and drawn into the brand icon view.
                CardBrandImageLoader().loadBrandLogo(historyData.paymentTypeEntityName, imvPaymentHistoryBrandIcon)
                // The name line shows establishmentNumber, which is also the key
                // PaymentHistoryDiffCallback uses to match rows.
                txvPaymentHistoryItemName.text = historyData.establishmentNumber
                txvPaymentHistoryAmount.text = CurrencyFormat.formatCurrency(value = historyData.amount)
                txvPaymentHistoryInstallments.text = historyData.installmentsName
                // Replaced on every bind, so a recycled row always reports its current entry and
                // not the one it showed before.
                root.setOnClickListener(
                    ActionClickListener(4, action, historyData)
                )
            }
        }
    }

    /** Shows [list]; the differ works out which rows changed. */
    fun submitList(list: List<PaymentHistoryData>) = differ.submitList(list)
}
