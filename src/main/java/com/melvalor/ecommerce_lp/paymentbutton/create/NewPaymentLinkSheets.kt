/*
 * Builds two bottom sheets from views made in code, both sharing the activity's
 * PaymentLinkViewModel with the new-link screen. The installments sheet turns its arguments into
 * tappable rows and hands the tapped plan to the view model. The summary sheet lists the link's
 * data, asks the view model to create the link, and reacts to its events by opening the
 * shared-link screen or closing. The private sheet helper lays out the title, the rows and their
 * click handling for both.
 */
package com.melvalor.ecommerce_lp.paymentbutton.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import app.payment.state.PaymentLinkState
import format.currency.formatCurrency
import com.dorvelor.mobile.comercios.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import paymentlink.PaymentLinkDetailsFragmentDirections
import paymentlink.ui.PaymentLinkViewModel
import utils.isNetworkAvailable

/** A sheet of rows: a title, then one text per line, then an optional button. */
private fun BottomSheetDialogFragment.sheet(title: String, rows: List<String>, onRow: ((Int) -> Unit)?): LinearLayout =
    LinearLayout(requireContext()).apply {
        // Padding comes from one dimension: its full value goes around the sheet and half of it
        // above and below each row, so 32 px gives 16 px per row edge.
        orientation = LinearLayout.VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16)
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply { text = title; setTextAppearance(R.style.TextAppearance_text_preset_8_bold) })
        rows.forEachIndexed { index, row ->
            addView(TextView(context).apply {
                text = row
                setPadding(0, padding / 2, 0, padding / 2)
                // The callback receives the row's index, so callers must keep the rows in the same
                // order as the data they index. With a null callback the rows take no taps.
                onRow?.let { click -> setOnClickListener { click(index) } }
            })
        }
    }

/**
 * The installment plans of the chosen payment method (NewPaymentLinkFragmentDirections' "title",
 * "bank", "selectedPlanId", "installments"): tapping one chooses it on the new-link form.
 */
class NewPaymentLinkInstallmentsSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: PaymentLinkViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Each element is cast back to InstallmentsData. A missing array gives an empty list,
        // which leaves a sheet with only the title.
        val plans = BundleCompat.getParcelableArray(args, "installments", InstallmentsData::class.java)
            .orEmpty().map { it as InstallmentsData }
        val selected = args.getString("selectedPlanId")
        // Title and bank are joined with " - ", and a missing one becomes empty text. Rows are
        // mapped in plan order, so plans[index] is the plan that was tapped.
        return sheet(
            args.getString("title").orEmpty() + " - " + args.getString("bank").orEmpty(),
            plans.map { if (it.planId == selected) "✓ ${it.name}" else it.name }
        ) { index ->
            viewModel.selectInstallments(plans[index])
            dismiss()
        }
    }
}

/**
 * The link about to be created (amount, concept, establishment, installments); "Crear link" asks
 * for it and, once made, opens the shared-link screen. A failure closes the summary.
 */
class NewPaymentLinkSummarySheetFragment : BottomSheetDialogFragment() {

    private val viewModel: PaymentLinkViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The amount is formatted here for display; the raw Double is read again when the link is
        // made.
        val amount = args.getDouble("amount").formatCurrency()
        val installment = BundleCompat.getParcelable(args, "installment", InstallmentsData::class.java)
        return sheet(
            getString(R.string.new_payment_link_summary_title),
            listOf(
                amount,
                getString(R.string.new_payment_link_detail_label, args.getString("detail")),
                args.getString("bankInEstablishment").orEmpty() + " " + args.getString("establishmentNumber").orEmpty(),
                installment?.name.orEmpty(),
            ),
            null
        ).apply {
            // The create button is added after the rows, outside the helper, because the summary
            // rows were built with no row callback.
            addView(Button(context).apply {
                id = R.id.btn_summary_create
                setText(R.string.new_payment_link_summary_create)
                // Each tap asks again with the connectivity of that moment; the outcome arrives
                // through the eventLiveData observer below.
                setOnClickListener { viewModel.fetchPaymentLink(requireContext().isNetworkAvailable()) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped events are observed with this sheet's view lifecycle, and getContent
        // consumes each one, so the shared-link navigation runs once.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when (val state = event.getContentForced()) {
                is PaymentLinkState.NewPaymentLinkButton -> event.getContent()?.let {
                    // The shared data takes the link URL from the state and the description,
                    // brand, method and installments from the button; a missing brand, method or
                    // installments becomes empty text, and the amount comes from this sheet's
                    // arguments.
                    val button = state.paymentButton
                    findNavController().navigate(
                        PaymentLinkDetailsFragmentDirections.GoToPaymentSharedAction(
                            PaymentSharedData(
                                link = state.link.url,
                                detail = button.description,
                                amount = requireArguments().getDouble("amount").formatCurrency(),
                                brand = button.brand?.brand.orEmpty(),
                                paymentMethod = button.paymentMethod?.name.orEmpty(),
                                installments = button.installments?.name.orEmpty(),
                                share = false,
                                isFromHistory = false,
                            )
                        )
                    )
                }
                // A Reset from the view model closes the summary.
                PaymentLinkState.Reset -> event.getContent()?.let { dismiss() }
                else -> Unit
            }
        }
    }
}
