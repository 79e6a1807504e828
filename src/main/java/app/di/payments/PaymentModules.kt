package app.di.payments

import org.koin.dsl.module
import paymentapi.PaymentApi
import paymentlink.repository.PaymentLinkRepositoryImpl
import payment.remote.PaymentRemoteService
import payment.repository.PaymentRepositoryImpl
import app.zenrovio.service.PaymentService
import app.zenrovio.service.PaymentServiceImpl

// Each definition is registered as a singleton in the root scope.
val paymentModule = module {
    single<PaymentRemoteService> { PaymentLinkRepositoryImpl(get()) }

    // Eager creation happens only for created-at-start modules; otherwise the first lookup builds
    // the whole chain.
    single<PaymentApi> { PaymentRepositoryImpl(get()) }
}

// Data sources, registered as a singleton in the root scope.
val paymentDataModule = module {
    single<PaymentService> { PaymentServiceImpl() }
}
