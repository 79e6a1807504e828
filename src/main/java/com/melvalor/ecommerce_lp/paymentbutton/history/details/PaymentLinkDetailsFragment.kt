/*
 * Shows the details of one payment-link history entry and turns taps on its action buttons into
 * navigation. The history record arrives through the navigation arguments. onViewCreated sets the
 * status bar colour from that record and registers ShowDetailsObserver on
 * viewModel.detailsLiveData. It then publishes a pair of a status header and a list of DetailItem
 * rows, wrapped in a LiveDataEvent. The rows are picked by matching paymentStatus against
 * TransactionStatus names. The detailsAdapter callback reads the same record again so that the
 * refund, recreate and resend screens receive it.
 */
package com.melvalor.ecommerce_lp.paymentbutton.history.details

import app.paymentlink.analytics.PaymentLinkAnalytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.modules.ButtonStyle2 as ButtonType
import app.details.adapter.AlertLevel
import app.details.adapter.DetailItem
import app.details.adapter.DetailsAdapter
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedData
import com.dorvelor.mobile.comercios.R
import databinding.PaymentLinkDetailsBinding
import helpers.ContextUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentlink.details.PaymentLinkDetailsFragmentArgs
import paymentlink.PaymentLinkDetailsFragmentDirections
import app.paymentlink.details.PaymentLinkDetailsViewModel
import app.paymentlink.details.ShowDetailsObserver
import payment.status.TransactionStatus
import app.ui2.DateUtils2
import app.ui2.maskCardNumber

class PaymentLinkDetailsFragment : BaseFragment<PaymentLinkDetailsBinding, BaseActivity<*>>() {

    /**
     * Keeps the Koin lazy so the public viewModel below can delegate to it. The view model is
     * resolved on first access, which here happens inside onViewCreated or inside a button
     * callback.
     */
    private val viewModelLazy = viewModel<PaymentLinkDetailsViewModel>()
    val viewModel: PaymentLinkDetailsViewModel by viewModelLazy
    /**
     * Argument parsing is deferred until .value is first read. From then on, every use in this
     * class reads the same paymentHistoryData instance. Reading it on a fragment without arguments
     * throws, so it is only touched from onViewCreated onward.
     */
    private val navArgsLazy = navArgs<PaymentLinkDetailsFragmentArgs>()
    /**
     * Receives button taps from the details list. It routes them first by button style and then by
     * the string resource used as the button title. The title is what separates the actions,
     * because the same style can carry different buttons. For example, a CONTAINED button titled
     * btn_create goes back to link creation, while any other CONTAINED title is treated as refund.
     */
    val detailsAdapter = DetailsAdapter { action: DetailsAdapter.Action2, buttonType: ButtonType, title: Int ->
        when (buttonType) {
            // In the rows built below, only two buttons are CONTAINED. They are the create button
            // on EXPIRED links and the refund button on APPROVED links.
            ButtonType.CONTAINED -> {
                // Any CONTAINED title other than btn_create takes the refund branch. Adding a new
                // CONTAINED button therefore needs its own title check here, or it will open the
                // refund screen.
                if (title == R.string.payment_link_details_btn_create) {
                    // The tap is logged before navigating, so the event is recorded even if the
                    // navigate call fails.
                    viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapVolverGenerar.build(), null)
                    // Sends the whole history record back to the link creation screen, so it can
                    // start from the old link's data.
                    this.findNavController()
                        .navigate(
                            PaymentLinkDetailsFragmentDirections
                                .HistoryToPaymentLinkAction(
                                    (navArgsLazy.value.paymentHistoryData)
                                )
                        )
                } else {
                    // Reached for the btn_refund button that the APPROVED branch adds. The refund
                    // screen receives the full history record.
                    viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapDevolver.build(), null)
                    this.findNavController()
                        .navigate(
                            PaymentLinkDetailsFragmentDirections
                                .GoToPaymentButtonRefundAction(
                                    (navArgsLazy.value.paymentHistoryData)
                                )
                        )
                }
            }
            // Only the btn_resend button in the fallback (pending) branch is OUTLINED among the
            // rows built in this class.
            ButtonType.OUTLINED -> {
                // Outlined taps act only when the adapter reports action.type equal to 2. Any
                // other type makes the tap do nothing.
                if (action.type == 2) {
                    // The resend title opens the share screen. Any other outlined title falls
                    // through to link creation.
                    if (title == R.string.payment_link_details_btn_resend) {
                        viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapReenviar.build(), null)
                        // Only the link URL is taken from the history record. The remaining string
                        // fields and both flags are fixed values passed to the share screen.
                        val data = PaymentSharedData(
                            navArgsLazy.value.paymentHistoryData.url,
                            "",
                            "",
                            "",
                            "",
                            "",
                            true,
                            true
                        )

                        // Navigates to the share screen with the URL-only PaymentSharedData built
                        // above.
                        this.findNavController().navigate(
                            PaymentLinkDetailsFragmentDirections.GoToPaymentSharedAction(data)
                        )
                    } else {
                        // An outlined button with type 2 but a title other than resend reuses the
                        // create-link route with the full history record.
                        this.findNavController()
                            .navigate(
                                PaymentLinkDetailsFragmentDirections
                                    .HistoryToPaymentLinkAction(
                                        (navArgsLazy.value.paymentHistoryData)
                                    )
                            )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Inflates the binding with the fragment's own layoutInflater and no parent view. BaseFragment
     * owns the binding that comes back.
     */
    override fun createBinding(): PaymentLinkDetailsBinding = PaymentLinkDetailsBinding.inflate(layoutInflater)

    /**
     * The steps run in this order: status bar colour, observer registration, close handler, then
     * publishing data. Both LiveData writes use .value, which must happen on the main thread;
     * onViewCreated satisfies that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base fragment runs its view setup first, so binding is available by the time it is
        // used below.
        super.onViewCreated(view, savedInstanceState)

        // The colour comes from the history record, so it follows the same payment status that
        // picks the rows below.
        setStatusBarColor(ContextUtils.statusBarColorFor(navArgsLazy.value.paymentHistoryData))

        // Bound to viewLifecycleOwner rather than the fragment, so the observer is dropped when
        // the view is destroyed. A recreated view gets a fresh registration instead of a duplicate
        // one.
        viewModel.detailsLiveData.observe(
            viewLifecycleOwner,
            Observer(ShowDetailsObserver(this)),
        )

        // Scopes the binding's views, such as closeIcon, for the handlers set up below.
        with(binding as PaymentLinkDetailsBinding) {
            // Closing pops the back stack, returning to whichever destination opened this screen,
            // instead of navigating to a fixed one.
            closeIcon.setOnClickListener {
                // Pops this destination off the navigation back stack.
                findNavController().popBackStack()
            }

            // Builds a Pair of header and item list inside run, so the record's fields such as
            // description and createdAt read unqualified. The pair is wrapped in a LiveDataEvent
            // before being assigned. Each branch passes an explicit TransactionStatus to
            // buildHeader, so the header always matches the branch chosen here.
            viewModel.detailsLiveData.value = navArgsLazy.value.paymentHistoryData.run {
                // paymentStatus is compared with enum names as plain strings. Any value outside
                // the four listed names, including an unknown or differently cased one, falls into
                // the pending-style branch.
                when (paymentStatus) {
                    // Expired link: 8 rows in this order. Header, installments, concept,
                    // establishment, divider, creation date, transaction details, and a CONTAINED
                    // create button that the adapter callback routes back to link creation. No
                    // payer name or authorization code is shown.
                    TransactionStatus.EXPIRED.name -> {
                        ContextUtils.buildHeader(navArgsLazy.value.paymentHistoryData, TransactionStatus.EXPIRED) to
                                listOf(
                                    DetailItem.HeaderDetailsItem(
                                        paymentTypeEntityName,
                                        maskCardNumber(lastPaymentCardNumber),
                                        0 to 0
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_installments,
                                        value = installmentsName
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_concept,
                                        value = description
                                    ),

                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_establishment,
                                        value = establishmentNumber
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_create_date,
                                        value = DateUtils2.formatUtcEpoch(createdAt, "dd/MM/yyyy")
                                    ),
                                    DetailItem.TransactionsDetailsItem(
                                        transactionDetail,
                                        R.string.information_data_transaction_detail_title
                                    ),
                                    DetailItem.ButtonDetailsItem(
                                        title = R.string.payment_link_details_btn_create,
                                        buttonType = ButtonType.CONTAINED
                                    ),
                                )
                    }
                    // Refunded link: 12 rows and no button. It adds payer name, authorization
                    // code, sell date and refund date to the basic rows, so no further action is
                    // offered. Every date uses the same day/month/year pattern through
                    // formatUtcEpoch.
                    TransactionStatus.REFUNDED.name -> {
                        ContextUtils.buildHeader(navArgsLazy.value.paymentHistoryData, TransactionStatus.REFUNDED) to
                                listOf(
                                    DetailItem.HeaderDetailsItem(
                                        title = paymentTypeEntityName,
                                        textInHeader = maskCardNumber(lastPaymentCardNumber),
                                        (0 to 0)
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_installments,
                                        value = installmentsName
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_full_name,
                                        value = lastPaymentFullName
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_authorized_number,
                                        value = lastPaymentAuthCode
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_concept,
                                        value = description
                                    ),

                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_establishment,
                                        value = establishmentNumber
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_create_date,
                                        value = DateUtils2.formatUtcEpoch(createdAt, "dd/MM/yyyy")
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_sell_date,
                                        value = DateUtils2.formatUtcEpoch(lastPaymentDate, "dd/MM/yyyy")
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_refund_date,
                                        value = DateUtils2.formatUtcEpoch(paymentRefundedDate, "dd/MM/yyyy")
                                    ),
                                    DetailItem.TransactionsDetailsItem(
                                        transactionDetail,
                                        R.string.information_data_transaction_detail_title
                                    ),
                                )
                    }
                    // Approved link: the same 12-row layout as refunded, except that the refund
                    // date is replaced by a CONTAINED btn_refund button. The adapter sends that
                    // button to the refund screen.
                    TransactionStatus.APPROVED.name -> {
                        ContextUtils.buildHeader(navArgsLazy.value.paymentHistoryData, TransactionStatus.APPROVED) to
                                listOf(
                                    DetailItem.HeaderDetailsItem(
                                        title = paymentTypeEntityName,
                                        textInHeader = maskCardNumber(lastPaymentCardNumber),
                                        (0 to 0)
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_installments,
                                        value = installmentsName
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_full_name,
                                        value = lastPaymentFullName
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_authorized_number,
                                        value = lastPaymentAuthCode
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_concept,
                                        value = description
                                    ),

                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_establishment,
                                        value = establishmentNumber
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_create_date,
                                        value = DateUtils2.formatUtcEpoch(createdAt, "dd/MM/yyyy")
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_sell_date,
                                        value = DateUtils2.formatUtcEpoch(lastPaymentDate, "dd/MM/yyyy")
                                    ),
                                    DetailItem.TransactionsDetailsItem(
                                        transactionDetail,
                                        R.string.information_data_transaction_detail_title
                                    ),
                                    DetailItem.ButtonDetailsItem(
                                        title = R.string.payment_link_details_btn_refund,
                                        buttonType = ButtonType.CONTAINED
                                    ),
                                )
                    }
                    // Rejected link: 11 rows and no button. After the creation date it inserts a
                    // DANGER-level message holding lastRejectionDescription, followed by the
                    // transaction details.
                    TransactionStatus.REJECTED.name -> {
                        ContextUtils.buildHeader(navArgsLazy.value.paymentHistoryData, TransactionStatus.REJECTED) to
                                listOf(
                                    DetailItem.HeaderDetailsItem(
                                        title = paymentTypeEntityName,
                                        textInHeader = maskCardNumber(lastPaymentCardNumber),
                                        (0 to 0)
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_installments,
                                        value = installmentsName
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_full_name,
                                        value = lastPaymentFullName
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_authorized_number,
                                        value = lastPaymentAuthCode
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_concept,
                                        value = description
                                    ),

                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_establishment,
                                        value = establishmentNumber
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_create_date,
                                        value = DateUtils2.formatUtcEpoch(createdAt, "dd/MM/yyyy")
                                    ),
                                    DetailItem.MessageItem(
                                        message = lastRejectionDescription,
                                        title = R.string.payment_link_rejected_details_title,
                                        alertLevel = AlertLevel.DANGER
                                    ),
                                    DetailItem.TransactionsDetailsItem(
                                        transactionDetail,
                                        R.string.information_data_transaction_detail_title
                                    ),
                                )
                    }
                    else -> {
                        // Fallback branch for any other status. Its header is built as PENDING. It
                        // shows 8 rows: the basic fields, a WARNING disclaimer, and an OUTLINED
                        // btn_resend button that the adapter callback sends to the share screen.
                        ContextUtils.buildHeader(navArgsLazy.value.paymentHistoryData, TransactionStatus.PENDING) to
                                listOf(
                                    DetailItem.HeaderDetailsItem(
                                        title = paymentTypeEntityName,
                                        textInHeader = maskCardNumber(lastPaymentCardNumber),
                                        (0 to 0)
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_installments,
                                        value = installmentsName
                                    ),
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_concept,
                                        value = description
                                    ),

                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_establishment,
                                        value = establishmentNumber
                                    ),
                                    DetailItem.DividerItem,
                                    DetailItem.KeyValueDetailsItem(
                                        label = R.string.payment_link_details_create_date,
                                        value = DateUtils2.formatUtcEpoch(createdAt, "dd/MM/yyyy")
                                    ),
                                    DetailItem.DisclaimerItem(
                                        message = R.string.payment_link_details_pending_disclaimer,
                                        disclaimerType = AlertLevel.WARNING
                                    ),
                                    DetailItem.ButtonDetailsItem(
                                        title = R.string.payment_link_details_btn_resend,
                                        buttonType = ButtonType.OUTLINED
                                    ),
                                )
                    }
                }
            }
                .let { LiveDataEvent(it) }

            viewModel.itemsLiveData.value = when(navArgsLazy.value.paymentHistoryData.paymentStatus) {
                TransactionStatus.EXPIRED.name,
                TransactionStatus.REFUNDED.name,
                TransactionStatus.APPROVED.name,
                TransactionStatus.REJECTED.name -> {
                    null
                }
                else -> {
                    null
                }
            }.let { LiveDataEvent(it) }
        }
    }
}
