/*
 * Shows the details of one chargeback that arrives through navigation arguments, inside
 * ChargeBackHistoryActivity. createBinding inflates the layout and checks each required view by
 * ID. onViewCreated then attaches the fragment's DetailsAdapter to the RecyclerView, subscribes
 * ChargeBackContentObserver to the view model's content, and publishes a header and a row list
 * built by buildDetails. The list is a fixed sequence of data, text, divider and disclaimer rows.
 * The optional microfilm and voucher rows are spliced in at fixed indices, so those indices depend
 * on the exact order of the rows written above them.
 */
package com.dorvelor.mobile.comercios.features.landing.sell.charge_back.details

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.chargeback.details.ChargeBackContentObserver
import app.chargeback.details.ChargeBackDetailsFragmentArgs
import app.chargeback.details.ChargeBackDetailsHeader
import app.chargeback.details.ChargeBackDetailsViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackType
import format.currency.CurrencyFormat
import databinding.ChargeBackDetailsBinding
import app.ui2.DateUtils2
import app.details.adapter.DetailItem
import app.details.adapter.DetailsAdapter
import app.mapper.toAmount
import app.mapper.toLabelRes
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragmento que muestra los detalles de un contracargo.
 * Esta clase extiende `BaseFragment` y se utiliza para mostrar los detalles de un contracargo.
 */
class ChargeBackDetailsFragment : BaseFragment<ChargeBackDetailsBinding, ChargeBackHistoryActivity>() {

    /**
     * Typed navigation arguments; chargebackdata is read on every view creation and is the only
     * source of the data shown.
     */
    val navArgs by navArgs<ChargeBackDetailsFragmentArgs>()

    /**
     * View model resolved through Koin; its content LiveData carries the header and rows from this
     * fragment to the observer.
     */
    val viewModel: ChargeBackDetailsViewModel by viewModel()

    /**
     * Created with the fragment instance rather than with the view, so the same adapter is
     * attached again to the new RecyclerView each time the view is recreated.
     */
    val adapter = DetailsAdapter()

    /**
     * Builds the binding by hand: any lookup that returns null throws the NullPointerException
     * from missingView, so a layout lacking one of these IDs fails at inflation instead of later.
     */
    override fun createBinding(): ChargeBackDetailsBinding {
        val root = layoutInflater.inflate(R.layout.fragment_charge_back_details, null, false)
        val cpType = ViewBindings.findChildViewById<Chip>(root, R.id.cp_type)
        if (cpType == null) {
            throw missingView(root, R.id.cp_type)
        }
        val icClose = ViewBindings.findChildViewById<ImageView>(root, R.id.ic_close)
        if (icClose == null) {
            throw missingView(root, R.id.ic_close)
        }
        val rvDetails = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_details)
        if (rvDetails == null) {
            throw missingView(root, R.id.rv_details)
        }
        val tvAmount = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tv_amount)
        if (tvAmount == null) {
            throw missingView(root, R.id.tv_amount)
        }
        val vwBackground = ViewBindings.findChildViewById<View>(root, R.id.vw_background)
        if (vwBackground == null) {
            throw missingView(root, R.id.vw_background)
        }

        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return ChargeBackDetailsBinding(
            rootView = root as ConstraintLayout,
            cpType = cpType,
            icClose = icClose,
            rvDetails = rvDetails,
            tvAmount = tvAmount,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ChargeBackDetailsBinding).rvDetails.apply {
            adapter = this@ChargeBackDetailsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed and is registered again with each recreated view.
        viewModel.content
            .observe(viewLifecycleOwner, Observer(ChargeBackContentObserver(this@ChargeBackDetailsFragment)))
        (binding as ChargeBackDetailsBinding).icClose.setOnClickListener {
            // Closes the whole host activity rather than popping this fragment off the back stack.
            requireActivity().finish()
        }
        // Content is rebuilt from the navigation arguments on every onViewCreated, wrapped in
        // LiveDataEvent, and set after the observer is in place.
        viewModel.content.value = LiveDataEvent(buildDetails(navArgs.chargebackdata))
    }

    /**
     * Arma el encabezado y los ítems de detalle; las cuotas cuestionadas no muestran la fecha de débito.
     * Los números de microfilm y de comprobante se insertan solo si no están vacíos ni son "0".
     */
    private fun buildDetails(chargeBackData: ChargeBackData): Pair<ChargeBackDetailsHeader, List<DetailItem>> {
        // Both branches build the same header. They differ in the debit-date row and the
        // disclaimer text, and therefore in the insertion indices of the optional rows.
        return when (chargeBackData.type) {
            ChargeBackType.QuestionedCharge -> {
                val header = ChargeBackDetailsHeader(
                    CurrencyFormat.formatCurrency(chargeBackData.toAmount()),
                    chargeBackData.toLabelRes(),
                )
                val items = mutableListOf<DetailItem>(
                    DetailItem.ItemDetailsData(R.string.charge_back_details_card_number, valueString = chargeBackData.cardNumber),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_date_movements,
                        valueString = DateUtils2.formatUtcEpoch(chargeBackData.movementDate, "dd/MM/yyyy"),
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_date_claim,
                        valueString = DateUtils2.formatUtcEpoch(chargeBackData.creationDate, "dd/MM/yyyy"),
                    ),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_auth_number,
                        valueString = chargeBackData.authorizationNumber,
                    ),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsText(R.string.charge_back_details_claim_motived, chargeBackData.description),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_establishment,
                        valueString = chargeBackData.establishment_id,
                    ),
                    DetailItem.ItemDetailsDisclaimer(R.string.charge_back_details_disclaimer_questioned_charge),
                )
                // Index 5 places the microfilm row right after the divider that follows the claim
                // date, before the authorization number.
                if (chargeBackData.microfilm.isNotEmpty() && chargeBackData.microfilm != "0") {
                    items.add(
                        5,
                        DetailItem.ItemDetailsData(
                            R.string.charge_back_details_microfilm_number,
                            valueString = chargeBackData.microfilm,
                        ),
                    )
                }
                // Index 6 depends on the previous step. With a microfilm row at 5, the voucher row
                // lands right after it, before the authorization number. Without one, the
                // authorization number sits at 5, so the voucher row lands after it and before the
                // next divider.
                if (chargeBackData.ticketNumber.isNotEmpty() && chargeBackData.ticketNumber != "0") {
                    items.add(
                        6,
                        DetailItem.ItemDetailsData(
                            R.string.charge_back_details_voucher_number,
                            valueString = chargeBackData.ticketNumber,
                        ),
                    )
                }
                header to items.toList()
            }
            else -> {
                val header = ChargeBackDetailsHeader(
                    CurrencyFormat.formatCurrency(chargeBackData.toAmount()),
                    chargeBackData.toLabelRes(),
                )
                // Same rows as the questioned-charge list plus a debit date at index 4 with a bold
                // text appearance, which shifts every later row down by one.
                val items = mutableListOf<DetailItem>(
                    DetailItem.ItemDetailsData(R.string.charge_back_details_card_number, valueString = chargeBackData.cardNumber),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_date_movements,
                        valueString = DateUtils2.formatUtcEpoch(chargeBackData.movementDate, "dd/MM/yyyy"),
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_date_claim,
                        valueString = DateUtils2.formatUtcEpoch(chargeBackData.creationDate, "dd/MM/yyyy"),
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_date_debit,
                        valueString = DateUtils2.formatUtcEpoch(chargeBackData.debitDate, "dd/MM/yyyy"),
                        valueTextAppearance = R.style.TextAppearance_text_preset_7_bold,
                    ),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_auth_number,
                        valueString = chargeBackData.authorizationNumber,
                    ),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsText(R.string.charge_back_details_claim_motived, chargeBackData.description),
                    DetailItem.DividerItem,
                    DetailItem.ItemDetailsData(
                        R.string.charge_back_details_establishment,
                        valueString = chargeBackData.establishment_id,
                    ),
                    DetailItem.ItemDetailsDisclaimer(R.string.charge_back_details_disclaimer),
                )
                if (chargeBackData.microfilm.isNotEmpty() && chargeBackData.microfilm != "0") {
                    // Index 6 is again the slot right after the divider that follows the date
                    // block, before the authorization number.
                    items.add(
                        6,
                        DetailItem.ItemDetailsData(
                            R.string.charge_back_details_microfilm_number,
                            valueString = chargeBackData.microfilm,
                        ),
                    )
                }
                if (chargeBackData.ticketNumber.isNotEmpty() && chargeBackData.ticketNumber != "0") {
                    // As in the other branch, index 7 follows the microfilm row when it was
                    // inserted; otherwise it falls after the authorization number at 6 and before
                    // its divider.
                    items.add(
                        7,
                        DetailItem.ItemDetailsData(
                            R.string.charge_back_details_voucher_number,
                            valueString = chargeBackData.ticketNumber,
                        ),
                    )
                }
                header to items.toList()
            }
        }
    }

    /**
     * Builds the exception with the full resource name of the missing ID (package, type and
     * entry), so the message names the view rather than a raw integer.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

}
