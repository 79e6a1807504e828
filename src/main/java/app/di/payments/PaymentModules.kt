package app.di.payments

import android.support.v4.media.a_2
import androidx.navigation.fragment.b_2
import definition.BeanDefinition
import definition.DefinitionKind
import indexing.DefinitionHelper
import paymentapi.PaymentApi
import paymentlink.repository.PaymentLinkRepositoryImpl
import paymentlinkdomain.PaymentLinkRepository
import payment.repository.PaymentRepositoryImpl
import app.zenrovio.service.PaymentService
import app.zenrovio.service.PaymentServiceImpl
import di.koin.RootScope

// Each definition is registered as a singleton in the root scope.
val paymentModule = b_2.l0 {
    val kind = DefinitionKind.Singleton
    val qualifier = RootScope.rootQualifier

    val paymentLinkDefinition = BeanDefinition(
        qualifier,
        PaymentLinkRepository::class,
        null,
        { PaymentLinkRepositoryImpl(get(null, PaymentService::class, null)) },
        kind,
        emptyList()
    )
    val paymentLinkFactory = a_2.C(
        paymentLinkDefinition,
        this,
        DefinitionHelper.indexKey(paymentLinkDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(paymentLinkFactory)
    }
    Pair(this, paymentLinkFactory)

    val paymentApiDefinition = BeanDefinition(
        qualifier,
        PaymentApi::class,
        null,
        { PaymentRepositoryImpl(get(null, PaymentLinkRepository::class, null)) },
        kind,
        emptyList()
    )
    val paymentApiFactory = a_2.C(
        paymentApiDefinition,
        this,
        DefinitionHelper.indexKey(paymentApiDefinition.primaryType, null, qualifier),
        false
    )
    // Eager creation happens only for created-at-start modules; otherwise the first lookup builds
    // the whole chain.
    if (createdAtStart) {
        eagerInstances.add(paymentApiFactory)
    }
    Pair(this, paymentApiFactory)
}

// Data sources, registered as a singleton in the root scope.
val paymentDataModule = b_2.l0 {
    val kind = DefinitionKind.Singleton
    val qualifier = RootScope.rootQualifier

    val paymentServiceDefinition = BeanDefinition(
        qualifier,
        PaymentService::class,
        null,
        { PaymentServiceImpl() },
        kind,
        emptyList()
    )
    val paymentServiceFactory = a_2.C(
        paymentServiceDefinition,
        this,
        DefinitionHelper.indexKey(paymentServiceDefinition.primaryType, null, qualifier),
        false
    )
    if (createdAtStart) {
        eagerInstances.add(paymentServiceFactory)
    }
    Pair(this, paymentServiceFactory)
}
