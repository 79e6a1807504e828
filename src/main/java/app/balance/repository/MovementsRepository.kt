/*
 * Implements MovementsService by fetching paged movement lists through SyncApi and flattening each
 * nullable network model into non-null domain data, plus a set of accessors that forward to
 * AppPreferences. Both fetch methods build a MovementsBody from their arguments and switch on the
 * Result2 outcome. On success they cast the value to the expected content model and map every
 * item; on error they return ApiResult.Failure. The unified list uses fetchSync, "-" placeholders
 * and trimmed text. The page list uses fetchUi and mostly empty-string placeholders, and it
 * computes its own page count.
 */
package app.balance.repository

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.home.domain.entity.movements.MovementStatus
import com.melvalor.home.domain.entity.movements.MovementType
import com.melvalor.home.domain.entity.movements.MovementsContent
import com.melvalor.home.domain.entity.movements.MovementsData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementStatus
import app.domain.result.ApiResult
import app.preferences.AppPreferences
import app.api.dashboard.MovementsService
import api.request.MovementsBody
import movements.MovementsContentModel
import app.core.result.Result2
import unified.movements.UnifiedMovementsContentModel
import app.ui2.orDefault
import app.domain.result.toApiError
import app.access.SyncApi

/**
 * Holds no mutable state of its own. Every result is either derived from the injected SyncApi call
 * or read from AppPreferences at call time.
 */
class MovementsRepository(
    private val transactionServices: SyncApi,
    private val preferences: AppPreferences
) : MovementsService {

    /**
     * Returns one page of unified movements. The optional filters, including the string-typed
     * isQrType, go into MovementsBody unchanged, nulls included.
     */
    override suspend fun getUnifiedMovements(
        page: Int,
        size: Int,
        filterDate: String?,
        filterAmount: String?,
        filterType: String?,
        establishmentsId: String?,
        isQrType: String?
    ): ApiResult<UnifiedMovementContentData> {
        // fetchSync performs the request. Its Success value is untyped, which is why the branch
        // below casts it.
        return when (val result = transactionServices.fetchSync(MovementsBody(
            page = page, size = size, filterDate = filterDate, filterAmount = filterAmount,
            filterType = filterType, establishmentsId = establishmentsId, isQrType = isQrType
        ))) {
            is Result2.Success -> {
                val value = result.value
                // The cast throws ClassCastException if fetchSync succeeds with any other model.
                // Nothing here catches it, so the caller sees the exception rather than a Failure.
                val contentModel = value as UnifiedMovementsContentModel
                // Every nullable field is replaced here. Strings get "-" and are then trimmed,
                // numbers get 0, 0.0 or 0L, and a null movement list becomes an empty list. For
                // example, a terminal of " 12 " becomes "12" and a null terminal becomes "-".
                // Paging numbers are taken as returned, with 0 for any that are missing.
                ApiResult.Success(
                    UnifiedMovementContentData(
                        movements = contentModel.unifiedMovementModels?.map { eachValue ->
                            UnifiedMovementData(
                                establishment = eachValue.establishment?.let {
                                    // A present establishment keeps its id untrimmed while its
                                    // names and cuit are trimmed. A null establishment falls back
                                    // to the default EstablishmentsData() rather than to "-"
                                    // fields.
                                    EstablishmentsData(
                                        idEstablishment = it.id.orDefault { "-" },
                                        fantasyName = it.fantasyName.orDefault { "-" }.trim(),
                                        brand = it.brand.orDefault { "-" }.trim(),
                                        cuit = it.cuit.orDefault { "-" }.trim(),
                                    )
                                } ?: EstablishmentsData(),
                                commerceNumber = eachValue.commerceNumber.orDefault { "-" }.trim(),
                                terminal = eachValue.terminal.orDefault { "-" }.trim(),
                                transactionAmount = eachValue.transactionAmount.orDefault { 0.0 },
                                appliedTna = eachValue.appliedTna.orDefault { "-" }.trim(),
                                transactionId = eachValue.transactionId.orDefault { "-" }.trim(),
                                currency = eachValue.currency.orDefault { "-" }.trim(),
                                transactionStatus = when (eachValue.transactionStatus) {
                                    // The raw string is compared with each enum's status value,
                                    // exactly and case-sensitively. Null or any unmatched value,
                                    // such as a differently cased variant, becomes NONE.
                                    UnifiedMovementStatus.PRESENTED.status -> UnifiedMovementStatus.PRESENTED
                                    UnifiedMovementStatus.LIQUIDATED.status -> UnifiedMovementStatus.LIQUIDATED
                                    else -> UnifiedMovementStatus.NONE
                                },
                                movementType = eachValue.movementType.orDefault { "-" }.trim(),
                                operationCode = eachValue.operationCode.orDefault { "-" }.trim(),
                                operationDescription = eachValue.operationDescription.orDefault { "-" }.trim(),
                                presentationDate = eachValue.presentationDate.orDefault { "-" }.trim(),
                                transactionDate = eachValue.transactionDate.orDefault { "-" }.trim(),
                                paymentDate = eachValue.paymentDate.orDefault { "-" }.trim(),
                                authorizationNumber = eachValue.authorizationNumber.orDefault { "-" }.trim(),
                                batchId = eachValue.batchId.orDefault { "-" }.trim(),
                                paymentBillId = eachValue.paymentBillId.orDefault { "-" }.trim(),
                                cardNumber = eachValue.cardNumber.orDefault { "-" }.trim(),
                                installments = eachValue.installments.orDefault { "-" }.trim(),
                                installmentNumber = eachValue.installmentNumber.orDefault { 0 },
                                saleMethod = eachValue.saleMethod.orDefault { "-" }.trim(),
                                bankCode = eachValue.bankCode.orDefault { 0 },
                                financialCost = eachValue.financialCost.orDefault { 0.0 },
                                tariff = eachValue.tariff.orDefault { 0.0 },
                                tariffDiscountPercentage = eachValue.tariffDiscountPercentage.orDefault { "-" }.trim(),
                                ivaType = eachValue.ivaType.orDefault { "-" }.trim(),
                                liquidationNumber = eachValue.liquidationNumber.orDefault { "-" }.trim(),
                                housePayerCode = eachValue.housePayerCode.orDefault { "-" }.trim(),
                                bankPayerCode = eachValue.bankPayerCode.orDefault { "-" }.trim(),
                                purchaseDate = eachValue.purchaseDate.orDefault { "-" }.trim(),
                                voucherNumber = eachValue.voucherNumber.orDefault { 0L },
                                acquirer = eachValue.acquirer.orDefault { "-" }.trim()
                            )
                        }.orEmpty(),
                        number = contentModel.number.orDefault { 0 },
                        size = contentModel.size.orDefault { 0 },
                        totalElements = contentModel.totalElements.orDefault { 0 },
                        totalPages = contentModel.totalPages.orDefault { 0 }
                    )
                )
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    /**
     * Returns one page of movements filtered only by establishment id and cuit. Unlike the unified
     * query, it sends no date, amount or type filters.
     */
    override suspend fun getMovementsPage(
        page: Int,
        size: Int,
        establishmentsId: String?,
        establishmentCuit: String?
    ): ApiResult<MovementsContent> {
        // Uses fetchUi rather than fetchSync. The success value is cast to MovementsContentModel,
        // so the same precondition applies: any other type throws instead of becoming a Failure.
        return when (val result = transactionServices.fetchUi(MovementsBody(
            page = page, size = size, establishmentsId = establishmentsId, establishmentCuit = establishmentCuit
        ))) {
            is Result2.Success -> {
                val value = result.value
                val contentModel = value as MovementsContentModel
                // Strings default to "" without trimming, except cardHolder, which defaults to
                // "-". transactionAmount defaults to 0.0 and qr to false. totalPages is recomputed
                // rather than read from the response. With 45 elements and size 10 it is (45 + 9)
                // / 10 = 5. With size 0 or null it divides by 1 and gives 45, and a null
                // totalElements gives 0.
                ApiResult.Success(MovementsContent(
                    movements = contentModel.movements?.map { eachValue ->
                        MovementsData(
                            batchId = eachValue.batchId.orDefault { "" },
                            cardNumber = eachValue.cardNumber.orDefault { "" },
                            establishment = eachValue.establishment?.let {
                                // This establishment also carries bank, business area and sale
                                // method. Its id comes from establishmentId, not from id.
                                EstablishmentsData(
                                    idEstablishment = it.establishmentId.orDefault { "" },
                                    fantasyName = it.fantasyName.orDefault { "" },
                                    brand = it.brand.orDefault { "" },
                                    cuit = it.cuit.orDefault { "" },
                                    bank = it.bank.orDefault { "" },
                                    businessArea = it.businessArea.orDefault { "" },
                                    saleMethod = it.saleMethod.orDefault { "" },
                                )
                            } ?: EstablishmentsData(),
                            installments = eachValue.installments.orDefault { "" },
                            movementType = when (eachValue.movementType) {
                                // The type string must equal the constant's name exactly. Null or
                                // unknown types map to NONE.
                                MovementType.TRANSACTION.name -> MovementType.TRANSACTION
                                MovementType.REJECTION.name -> MovementType.REJECTION
                                MovementType.CHARGEBACK.name -> MovementType.CHARGEBACK
                                MovementType.RETURN.name -> MovementType.RETURN
                                MovementType.ADJUSTMENT.name -> MovementType.ADJUSTMENT
                                else -> MovementType.NONE
                            },
                            operationDescription = eachValue.operationDescription.orDefault { "" },
                            paymentBillId = eachValue.paymentBillId.orDefault { "" },
                            paymentDate = eachValue.paymentDate.orDefault { "" },
                            presentationDate = eachValue.presentationDate.orDefault { "" },
                            transactionAmount = eachValue.transactionAmount ?: 0.0,
                            transactionDate = eachValue.transactionDate.orDefault { "" },
                            transactionId = eachValue.transactionId.orDefault { "" },
                            isSellQr = eachValue.qr ?: false,
                            cardHolder = eachValue.cardHolder.orDefault { "-" },
                            paymentStatus = eachValue.paymentStatus.orDefault { "" },
                            authorizationNumber = eachValue.authorizationNumber.orDefault { "" },
                            captureChannel = eachValue.captureChannel.orDefault { "" },
                            cardInputMethod = eachValue.cardInputMethod.orDefault { "" },
                            confirmationDate = eachValue.confirmationDate.orDefault { "" },
                            startDate = eachValue.startDate.orDefault { "" },
                            finishDate = eachValue.finishDate.orDefault { "" },
                            merchant = eachValue.merchant.orDefault { "" },
                            terminalNumber = eachValue.terminalNumber.orDefault { "" },
                            ticketNumber = eachValue.ticketNumber.orDefault { "" },
                            type = eachValue.type.orDefault { "" },
                            walletId = eachValue.walletId.orDefault { "" },
                            status = when (eachValue.paymentStatus) {
                                // Status is derived from the same paymentStatus string that is
                                // also stored raw above. Null, an empty string or any name other
                                // than the four listed maps to PRESENTED, not to a neutral value.
                                MovementStatus.APPROVED.name -> MovementStatus.APPROVED
                                MovementStatus.CANCELLED.name -> MovementStatus.CANCELLED
                                MovementStatus.PENDING.name -> MovementStatus.PENDING
                                MovementStatus.REJECTED.name -> MovementStatus.REJECTED
                                else -> MovementStatus.PRESENTED
                            }
                        )
                    }.orEmpty(),
                    number = contentModel.number.orDefault { 0 },
                    size = contentModel.size.orDefault { 0 },
                    totalElements = contentModel.totalElements.orDefault { 0 },
                    // Page count is total elements divided by page size, rounded up (a missing or zero size counts as 1)
                    totalPages = (contentModel.totalElements?.let { total -> (contentModel.size?.takeIf { it > 0 } ?: 1).let { (total + it - 1) / it } }).orDefault { 0 }
                ))
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    /**
     * From here on every member forwards straight to AppPreferences with no caching, defaults or
     * checks. resetPaging only sets the movements-feature-shown flag; it clears no paging value
     * held in this class.
     */
    override fun resetPaging() = preferences.markMovementsFeatureShown()

    override fun setMovementsTimestamp(timestamp: Long) =
        preferences.setMovementsDisclaimerHideTime(timestamp)

    override fun setRefreshTimestamp(timestamp: Long) =
        preferences.setOnlineDisclaimerHideTime(timestamp)

    /**
     * Reads the online disclaimer show time, which is the preference setStartDate writes.
     */
    override fun getMovementsTimestamp() = preferences.getOnlineDisclaimerShowTime()

    /**
     * Reads the movements disclaimer hide time, which is the preference setMovementsTimestamp
     * writes.
     */
    override fun getRefreshTimestamp() = preferences.getMovementsDisclaimerHideTime()

    /**
     * Pending sync is reported purely from the flag that resetPaging sets.
     */
    override fun hasPendingSync() = preferences.isMovementsFeatureShown()

    override fun setStartDate(value: Long) =
        preferences.setOnlineDisclaimerShowTime(value)

    /**
     * Reads the movements disclaimer show time, which is the preference setEndDate writes.
     */
    override fun getStartDate() = preferences.getMovementsDisclaimerShowTime()

    override fun setEndDate(value: Long) =
        preferences.setMovementsDisclaimerShowTime(value)

    /**
     * Reads the online disclaimer hide time, which is the preference setRefreshTimestamp writes.
     */
    override fun getEndDate() = preferences.getOnlineDisclaimerHideTime()
}
