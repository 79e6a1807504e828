/*
 * Koin viewModel definitions for the QR screens. Each one is created for the screen's
 * ViewModelStore owner and kept across configuration changes. Its constructor arguments are
 * resolved by type from the other started modules.
 */
package app.di.sellqr

import app.checkout.branch.QrSalePointListViewModel
import app.fentevia.QrTransactionsViewModel
import app.paymentqr.RegisterQrViewModel
import app.qr.establishment.AddEstablishmentToQrViewModel
import app.qr.establishment.RubricFilterViewModel
import app.qr.history.QrOnlineHistoryViewModel
import app.qr.ui.PaymentSelectionQrViewModel
import app.weldania.WeldaNiaViewModel
import app.qrpayment.generate.PaymentQrViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import qr.bankselect.BankSelectionViewModel
import ui.qr.refund.RefundAndCancellationQrViewModel
import weldania.ui.FilterSelectorViewModel

/**
 * View models of the QR screens (points of sale, sell with a QR, QR payment history and its
 * refunds); their QrRepository comes from [QrModules].
 */
val qrViewModelModule = module {
    viewModel { RegisterQrViewModel(get(), get()) }
    viewModel { QrSalePointListViewModel(get(), get()) }
    viewModel { RubricFilterViewModel(get(), get()) }
    viewModel { AddEstablishmentToQrViewModel(get(), get()) }
    viewModel { BankSelectionViewModel(get(), get()) }
    viewModel { PaymentQrViewModel(get(), get()) }
    viewModel { PaymentSelectionQrViewModel(get()) }
    viewModel { QrOnlineHistoryViewModel(get(), get(), get()) }
    viewModel { QrTransactionsViewModel(get(), get(), get()) }
    viewModel { RefundAndCancellationQrViewModel(get(), get()) }
    // RefundButtonMapper is passed as the object itself rather than resolved from Koin; the class
    // is fully qualified because it is not imported.
    viewModel { app.ui.FenteViaDetailViewModel(get(), app.ui.RefundButtonMapper) }
    // Two classes share the name WeldaNiaViewModel; this one is fully qualified, and the next line
    // uses the imported app.weldania class.
    viewModel { qr.filter.WeldaNiaViewModel(get(), get(), get()) }
    viewModel { WeldaNiaViewModel(get()) }
    viewModel { FilterSelectorViewModel(get()) }
}
