/*
 * Converts responses from PaymentService into the domain data that PaymentRemoteService promises.
 * Each public suspend method forwards its arguments to one service call and hands orThrow a lambda
 * that builds the domain object from the response, and orThrow yields the ApiResult. Private
 * helpers convert nested models step by step: history content into transaction details, and brands
 * into payment methods, then establishments, then installments. Absent fields become empty
 * strings, empty lists or stated defaults, so callers get non-null values. The only state is the
 * injected service.
 */
package paymentlink.repository

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryResponseData
import com.melvalor.core_app.domain.entity.payment.TransactionDetailData
import com.melvalor.core_app.domain.entity.payment.TransactionDetailData.TransactionDetailState
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentLinkData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData

import app.domain.result.ApiResult

import payment.remote.PaymentRemoteService

import payment.model.PaymentBrandDataModel
import payment.model.Content as PaymentContent
import payment.model.PaymentEstablishmentModel
import payment.model.PaymentMethodModel
import payment.model.TransactionDetail

import app.zenrovio.service.PaymentService

import app.qr.support.ValueComparator

import w8.orDefaultDouble
import w8.orDefaultInt
import w8.orDefaultString
import w8.orThrow

class PaymentLinkRepositoryImpl(
    private val paymentLinkServicesApi: PaymentService,
) : PaymentRemoteService {
    /**
     * Paging and date arguments reach fetchDetails unchanged. A null content list becomes an empty
     * list, and each entry goes through toPaymentHistoryData. The paging counters use orDefaultInt
     * with no explicit default.
     */
    override suspend fun fetchPaymentHistory(
        page: Int,
        size: Int,
        initDate: String,
        finishDate: String
    ): ApiResult<PaymentHistoryResponseData> =
        paymentLinkServicesApi.fetchDetails(page, size, initDate, finishDate).orThrow { response ->
            PaymentHistoryResponseData(
                content = response.content?.map { content -> toPaymentHistoryData(content = content) }
                    ?: emptyList(),
                number = response.number.orDefaultInt(),
                size = response.size.orDefaultInt(),
                totalElements = response.totalElements.orDefaultInt(),
                totalPages = response.totalPages.orDefaultInt()
            )
        }

    /**
     * Each brand goes through toBrandData, keeping the order the service returned.
     */
    override suspend fun fetchBrands(): ApiResult<List<BrandData>> =
        paymentLinkServicesApi.fetchItems().orThrow { brands ->
            brands.map { brand -> toBrandData(brand = brand) }
        }

    /**
     * A missing amount becomes 0.0, and a missing status or refundDate becomes an empty string, so
     * a refund with no date reads as "".
     */
    override suspend fun fetchRefundedPayment(operationId: String): ApiResult<PaymentRefundedData> =
        paymentLinkServicesApi.fetchOperation(operationId).orThrow { operation ->
            PaymentRefundedData(
                amount = operation.amount.orDefaultDouble { 0.0 },
                status = operation.status.orDefaultString { "" },
                refundDate = operation.refundDate.orDefaultString { "" }
            )
        }

    /**
     * The five arguments go to submitRequest in the same order, so swapping parameters here would
     * silently send emails in the wrong slot. A missing idOperation or url becomes "".
     */
    override suspend fun fetchPaymentLink(
        cardHolderName: String,
        customerBillingEmail: String,
        merchantId: String,
        internalUserEmail: String,
        orderId: String
    ): ApiResult<PaymentLinkData> =
        paymentLinkServicesApi.submitRequest(
            cardHolderName,
            customerBillingEmail,
            merchantId,
            internalUserEmail,
            orderId
        ).orThrow { response ->
            PaymentLinkData(
                idOperation = response.idOperation.orEmpty(),
                url = response.url.orEmpty(),
            )
        }

    /**
     * Every "last payment" field reads entry 0 of transactionDetail, so the list is taken as
     * newest first. attemptsNumber is the list size, but 1 when the list is null and 0 when it is
     * empty. For example, a null list gives 1 attempt and an empty lastPaymentDate. The
     * description falls back to "-" rather than "".
     */
    private fun toPaymentHistoryData(content: PaymentContent): PaymentHistoryData =
        PaymentHistoryData(
            amount = content.amount.orDefaultDouble { 0.0 },
            createdAt = content.createdAt.orEmpty(),
            customerEmail = content.customerEmail.orEmpty(),
            description = content.description.orDefaultString { "-" },
            establishmentNumber = content.establishmentNumber.orEmpty(),
            installmentsName = content.installmentsName.orEmpty(),
            operationId = content.operationId.orEmpty(),
            paymentStatus = content.paymentStatus.orEmpty(),
            paymentTypeEntityName = content.paymentTypeEntityName.orEmpty().run {
                // Only the exact text "American Express" becomes "amex", and any other casing
                // passes through unchanged. toBrandData applies the same rule, so both should
                // change together.
                if (this == "American Express") {
                    "amex"
                } else {
                    this
                }
            },
            transactionDetail = content.transactionDetail?.map { transactionDetail ->
                this.toTransactionDetailData(transactionDetail)
            } ?: emptyList(),
            updatedAt = content.updatedAt.orEmpty(),
            url = content.url.orEmpty(),
            lastPaymentFullName = content.transactionDetail?.firstOrNull()?.fullName.orEmpty(),
            lastPaymentCardNumber = content.transactionDetail?.firstOrNull()?.cardNumber.orEmpty(),
            lastPaymentBin = content.transactionDetail?.firstOrNull()?.bin.orEmpty(),
            lastPaymentAuthCode = content.transactionDetail?.firstOrNull()?.authCode.orEmpty(),
            lastRejectionDescription = content.transactionDetail?.firstOrNull()?.rejectionDescription.orEmpty(),
            attemptsNumber = content.transactionDetail?.size ?: 1,
            lastPaymentDate = if (content.transactionDetail.isNullOrEmpty()) {
                ""
            } else {
                // A refunded first entry takes its payment date from the second entry
                if (!content.transactionDetail?.firstOrNull()?.refundedDate.isNullOrEmpty() &&
                    (content.transactionDetail?.size ?: 1) > 1
                ) {
                    // Example: with entries [A refunded, B paid], the date comes from B. The size
                    // check above keeps get(1) from running on a one-entry list.
                    content.transactionDetail?.get(1)?.paymentDate.orEmpty()
                } else {
                    // This branch covers a first entry that is not refunded, and also a refunded
                    // entry that is alone, whose own paymentDate (possibly "") is used.
                    content.transactionDetail?.firstOrNull()?.paymentDate.orEmpty()
                }
            },
            paymentRefundedDate = content.transactionDetail?.firstOrNull()?.refundedDate.orEmpty(),
        )

    /**
     * The state is picked by precedence: refunded wins over rejected, which wins over approved. An
     * empty date counts as absent. For example, if both refundedDate and rejectionDate are set,
     * the state is REFUNDED; if neither is set, it is APPROVED.
     */
    private fun toTransactionDetailData(transactionDetail: TransactionDetail): TransactionDetailData =
        TransactionDetailData(
            authCode = transactionDetail.authCode.orEmpty(),
            bin = transactionDetail.bin.orEmpty(),
            cardNumber = transactionDetail.cardNumber.orEmpty(),
            fullName = transactionDetail.fullName.orEmpty(),
            paymentDate = transactionDetail.paymentDate.orEmpty(),
            refundedDate = transactionDetail.refundedDate.orEmpty(),
            rejectionDate = transactionDetail.rejectionDate.orEmpty(),
            rejectionDescription = transactionDetail.rejectionDescription.orEmpty(),
            state = when {
                transactionDetail.refundedDate?.isNotEmpty() == true -> TransactionDetailState.REFUNDED.strState
                transactionDetail.rejectionDate?.isNotEmpty() == true -> TransactionDetailState.REJECTED.strState
                else -> TransactionDetailState.APPROVED.strState
            }
        )

    /**
     * Brand code defaults to 0, and a null payment-method list becomes empty.
     */
    private fun toBrandData(brand: PaymentBrandDataModel) =
        BrandData(
            brand = brand.brand.orEmpty().run {
                if (this == "American Express") {
                    "amex"
                } else {
                    this
                }
            },
            code = brand.code.orDefaultInt { 0 },
            paymentMethodData = brand.paymentMethod?.sortedWith(ValueComparator())?.map {
                this.toPaymentMethodTypeData(paymentMethodModel = it)
            } ?: emptyList()
        )

    /**
     * The name defaults to "" and the value to 0. Establishments keep their incoming order.
     */
    private fun toPaymentMethodTypeData(paymentMethodModel: PaymentMethodModel): PaymentMethodTypeData {
        return PaymentMethodTypeData(
            name = paymentMethodModel.name.orEmpty(),
            value = paymentMethodModel.value.orDefaultInt { 0 },
            establishments = paymentMethodModel.establishments?.map {
                toEstablishmentData(it)
            } ?: emptyList()
        )
    }

    /**
     * Installments are built inline rather than through a helper. A missing name becomes "" and a
     * missing value becomes 0, and a null installment list becomes empty.
     */
    private fun toEstablishmentData(establishment: PaymentEstablishmentModel): PaymentEstablishmentData {
        return PaymentEstablishmentData(
            establishmentNumber = establishment.establishmentNumber.orDefaultInt { 0 },
            bankDescription = establishment.bankDescription.orEmpty(),
            installments = establishment.installments?.map {
                InstallmentsData(
                    name = it.name.orEmpty(),
                    value = it.value.orDefaultInt { 0 }
                )
            } ?: emptyList()
        )
    }
}
