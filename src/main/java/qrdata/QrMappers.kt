/*
 * Converts the remote QR response models into the entities the screens use and, for QR creation,
 * turns an entity back into a request body. Nullable strings become empty, nullable counts and
 * amounts become zero, and nullable lists become empty before mapping, so the entities never see
 * those nulls. Fields passed straight through keep whatever nullability the model has. Nested
 * trees such as the rubric are rebuilt level by level: each level calls the next one's toEntity
 * and wraps the result in an ArrayList. The point-of-sale mapper needs its temporary id from the
 * caller.
 */
package qrdata

import app.qr.QrBase64DataModel
import app.qr.QrIntentionDataModel
import app.qr.QrIntentionDataModel2
import app.qr.QrOnlineHistoryModel
import app.qr.QrTransactionHistoryDataModel
import com.dorvelor.mobile.comercios.domain.entity.qr.AccountsData
import com.dorvelor.mobile.comercios.domain.entity.qr.BanksData
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.BusinessAreasData
import com.dorvelor.mobile.comercios.domain.entity.qr.CardData
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.EstablishmentsData
import com.dorvelor.mobile.comercios.domain.entity.qr.InstallmentsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.PayerData
import com.dorvelor.mobile.comercios.domain.entity.qr.PaymentMethodToFilterData
import com.dorvelor.mobile.comercios.domain.entity.qr.PaymentMethodsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrBase64Data
import com.dorvelor.mobile.comercios.domain.entity.qr.QrCreatedData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrIntentionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrPaymentMethodData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrSelvaLinData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.RefundedAndCancelledQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.RubricData
import com.dorvelor.mobile.comercios.domain.entity.qr.StatusDetailData
import com.dorvelor.mobile.comercios.domain.entity.qr.TerminalData
import com.dorvelor.mobile.comercios.domain.entity.qr.TransactionFilterData
import com.melvalor.ecommerce_qr.data.remote.model.response.AccountsModel
import com.melvalor.ecommerce_qr.data.remote.model.response.BanksModel
import com.melvalor.ecommerce_qr.data.remote.model.response.BrandsQrModel
import com.melvalor.ecommerce_qr.data.remote.model.response.BusinessAreasModel
import com.melvalor.ecommerce_qr.data.remote.model.response.CheckoutDataModel
import com.melvalor.ecommerce_qr.data.remote.model.response.EstablishmentsModel
import com.melvalor.ecommerce_qr.data.remote.model.response.InstallmentsQrModel
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiBankDataItem
import com.melvalor.ecommerce_qr.data.remote.model.response.PaymentMethodsQrModel
import com.melvalor.ecommerce_qr.data.remote.model.response.PointSalesMultiQrData
import com.melvalor.ecommerce_qr.data.remote.model.response.RubricModel
import com.melvalor.ecommerce_qr.data.remote.model.response.TransactionFiltersDataModel
import zaltalio.QrCreatedBody

// Modelos del backend de QR -> entidades de las pantallas (los nulos pasan a vacíos).

internal fun MultiBankDataItem.toEntity() = MultiBankItem(bankCode, bankName.orEmpty(), cbuList.orEmpty())

/**
 * tempId comes from the caller: the list index from getPointSalesQr, or TEMP_ID_EMPTY for a
 * freshly created point. A missing checkout list gives a point with no QRs.
 */
internal fun PointSalesMultiQrData.toEntity(tempId: Int) =
    PointSalesQrModel(branch.orEmpty(), tempId, checkoutDataModels.orEmpty().map { it.toEntity() })

/**
 * A missing qrDefault counts as false, so a QR is treated as default only when the backend says
 * so.
 */
internal fun CheckoutDataModel.toEntity() = CheckoutModel(
    name = name.orEmpty(),
    qrDefault = qrDefault ?: false,
    staticQrId = staticQrId.orEmpty(),
    code = code.orEmpty(),
    bankName = bankName.orEmpty(),
    cbu = cbu.orEmpty(),
    integrator = integrator.orEmpty()
)

/** The QR image comes base64-encoded in [QrBase64DataModel.code]. */
internal fun QrBase64DataModel.toEntity() = QrBase64Data(
    base64 = code.orEmpty(),
    qrId = id.orEmpty(),
    checkout = checkout.orEmpty(),
    bankName = bankName.orEmpty(),
    cbu = cbu.orEmpty(),
    paymentMethods = paymentMethods.orEmpty().map { QrPaymentMethodData(it.paymentMethodId, it.brandName, it.establishmentId) },
    telleNor = telleNor.orEmpty().map { QrSelvaLinData(it.quantity.orEmpty(), it.planType.orEmpty()) },
    bussinessAreaName = bussinessArea?.businessAreaName.orEmpty()
)

/**
 * Only id gets a default; the nested qr is mapped by its own toEntity into the QR data the
 * intention carries.
 */
internal fun QrIntentionDataModel.toEntity() =
    QrIntentionData(id.orEmpty(), intentionId, cuit, time, amount, currency, qr.toEntity())

/**
 * The five fields pass unchanged into the refund and cancel result, and none of them is defaulted.
 */
internal fun QrIntentionDataModel2.toEntity() =
    RefundedAndCancelledQrData(intentionId, cuit, intentionDate, amount, currency)

/**
 * A missing page counter becomes 0, so an absent reply reads as page 0 of 0 with no content.
 */
internal fun QrOnlineHistoryModel.toEntity() = QrOnlineHistoryData(
    content = content.orEmpty().map {
        // Row id defaults to 0, amount to 0.0, and the id texts, date and bin to empty; the rest
        // stay nullable. paymentType, status, authorizationNumber and cardAuthorizationCode are
        // renamed to paymentTypeEntityName, paymentStatus, authNumber and cardAuthCode. The payer
        // is built only when the row has one.
        QrOnlineData(
            id = it.id ?: 0,
            qrId = it.qrId.orEmpty(),
            intentionId = it.intentionId.orEmpty(),
            createdAt = it.createdAt.orEmpty(),
            paymentMethodId = it.paymentMethodId,
            cbu = it.cbu,
            cvu = it.cvu,
            refundable = it.refundable,
            paymentTypeEntityName = it.paymentType,
            establishmentNumber = it.establishmentNumber,
            amount = it.amount ?: 0.0,
            cardNumber = it.cardNumber,
            paymentStatus = it.status,
            bin = it.bin.orEmpty(),
            installments = it.installments,
            authNumber = it.authorizationNumber,
            cardAuthCode = it.cardAuthorizationCode,
            concept = it.concept,
            transactionDate = it.transactionDate,
            originalTransactionId = it.originalTransactionId,
            payer = it.payer?.let { payer -> PayerData(payer.name, payer.documentType, payer.documentNumber, payer.wallet) },
            qrName = it.qrName,
            sellPoint = it.sellPoint
        )
    },
    number = number ?: 0,
    size = size ?: 0,
    totalElements = totalElements ?: 0,
    totalPages = totalPages ?: 0
)

/**
 * Unlike the online history, row fields are copied with no defaults; only the content list and the
 * page counters are defaulted.
 */
internal fun QrTransactionHistoryDataModel.toEntity() = QrTransactionHistoryData(
    content = content.orEmpty().map {
        // Card, payer, status detail and terminal are built only when present and are left null
        // otherwise; the status detail keeps only the card authorization code.
        QrTransactionData(
            id = it.id,
            qrId = it.qrId,
            intentionId = it.intentionId,
            transactionId = it.transactionId,
            transactionDate = it.transactionDate,
            branch = it.branch,
            checkout = it.checkout,
            establishmentNumber = it.establishmentNumber,
            paymentMethodId = it.paymentMethodId,
            integrator = it.integrator,
            cbu = it.cbu,
            amount = it.amount,
            installments = it.installments,
            card = it.card?.let { card -> CardData(card.fullCard, card.bin) },
            payer = it.payer?.let { payer -> PayerData(payer.name, payer.documentType, payer.documentNumber, payer.wallet) },
            status = it.status,
            statusDetail = it.statusDetail?.let { detail -> StatusDetailData(detail.cardAuthorizationCode) },
            terminal = it.terminal?.let { terminal -> TerminalData(terminal.traceNumber, terminal.ticketNumber, terminal.terminalNumber) },
            refundable = it.refundable
        )
    },
    number = number ?: 0,
    size = size ?: 0,
    totalElements = totalElements ?: 0,
    totalPages = totalPages ?: 0
)

/**
 * Integrators and terminals pass through; payment methods are mapped only when present, so a null
 * list stays null rather than becoming empty.
 */
internal fun TransactionFiltersDataModel.toEntity() = TransactionFilterData(
    integrators = integrators,
    paymentMethods = paymentMethods?.map { PaymentMethodToFilterData(it.paymentMethodId, it.brandCode, it.brandName) },
    terminals = terminals
)

/**
 * businessAreas is mapped with no null default, unlike the bank list one level down; every level
 * is copied into a fresh ArrayList.
 */
internal fun RubricModel.toEntity() = RubricData(ArrayList(businessAreas.map { it.toEntity() }))

/**
 * A missing bank list becomes an empty ArrayList, so a business area always has a list to show.
 */
internal fun BusinessAreasModel.toEntity() =
    BusinessAreasData(businessAreaName.orEmpty(), businessAreaCode.orEmpty(), ArrayList(banks.orEmpty().map { it.toEntity() }))

/**
 * accounts is mapped without a null default, and so are brands and establishments below it.
 */
internal fun BanksModel.toEntity() =
    BanksData(bankName.orEmpty(), bankCode.orEmpty(), ArrayList(accounts.map { it.toEntity() }))

/**
 * A missing CBU becomes empty, and the brands under it are each mapped in turn.
 */
internal fun AccountsModel.toEntity() = AccountsData(cbu.orEmpty(), ArrayList(brands.map { it.toEntity() }))

/**
 * Brand name and code default to empty, and the establishments are mapped one by one.
 */
internal fun BrandsQrModel.toEntity() =
    BrandsQrData(brandName.orEmpty(), brandCode.orEmpty(), ArrayList(establishments.map { it.toEntity() }))

/**
 * Each payment method keeps its instalment list; a missing quantity becomes empty, while planType
 * passes unchanged.
 */
internal fun EstablishmentsModel.toEntity() = EstablishmentsData(
    establishmentId.orEmpty(),
    ArrayList(paymentMethods.map { method ->
        PaymentMethodsQrData(
            method.paymentMethodId.orEmpty(),
            ArrayList(method.installments.map { InstallmentsQrData(it.quantity.orEmpty(), it.planType) })
        )
    })
)

/** The body of a new QR, with its establishments and their payment methods and plans. */
internal fun QrCreatedData.toBody() = QrCreatedBody(
    branch = branchName,
    checkout = qrName,
    cbu = cbu,
    businessArea = businessArea,
    establishments = establishments.map { establishment ->
        EstablishmentsModel(
            establishment.establishmentId,
            ArrayList(establishment.paymentMethods.map { method ->
                PaymentMethodsQrModel(
                    method.paymentMethodId,
                    ArrayList(method.installments.map { InstallmentsQrModel(it.quantity, it.planType) })
                )
            })
        )
    }
)
