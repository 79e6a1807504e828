package com.dorvelor.mobile.comercios

import app.di.analyticsModule
import app.di.startupModule
import app.di.storageModule
import app.di.viewModelModule
import app.di2.dataModule
import app.di3.dataModule as homeDataModule
import app.di3.domainModule as homeDomainModule
import app.di3.storageModule as homeStorageModule
import app.modules.AppModules
import app.viewmodel.ViewModelModule
import app.di.payments.paymentDataModule
import app.di.payments.paymentModule
import app.di.sellqr.QrModules
import app.di.sellqr.qrViewModelModule
import app.di.zenrovio.zenroVioDataModule
import app.di.zenrovio.zenroVioModule
import app.di.compliance.complianceDataModule
import beldano.di.BeldaNoModule
import chargeback.chargeBackModule
import di2.PaymentLinkModules
import di3.Modules
import org.koin.core.module.Module
import app.viewmodel.factory.DialogModule
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog

/**
 * Every current Koin module, loaded by the Application with startKoin { modules(appKoinModules) }.
 */
val appKoinModules: List<Module> = listOf(
    // Core: analytics, app-events logger, remote config, the data layer and the shared services
    analyticsModule,
    startupModule,
    storageModule,
    dataModule,
    AppModules.serviceModule,
    AppModules.dataModule,
    AppModules.managerModule,
    AppModules.utilityModule,
    AppModules.coreModule,
    AppModules.featureModule,
    // Dashboard, balance and movements data (app/di3): AppPreferences, the remote clients and services
    homeStorageModule,
    homeDomainModule,
    homeDataModule,
    // Shared view models (establishments, filters, notifications, feedback, change password...)
    AppModules.viewModels,
    // Login, onboarding, new user, settings, managements, collaborators and compliance view models
    viewModelModule,
    // Payment link: repositories, the details helper and the eight payment-link view models
    paymentModule,
    paymentDataModule,
    Modules.singletonModule,
    Modules.factoryModule,
    // Paper (BeldaNo) and government-plan (SelvaLin) repositories, their data sources
    zenroVioModule,
    zenroVioDataModule,
    // Paper (BeldaNo) and government-plan (SelvaLin) view models
    BeldaNoModule.module,
    // Early payment (ZenroVio) source and repository, and the device repository
    PaymentLinkModules.zenroVioModule,
    PaymentLinkModules.deviceModule,
    // QR: the QR service and repository, the tutorial store and the QR screens' view models
    QrModules.networkModule,
    QrModules.cacheModule,
    QrModules.dataModule,
    qrViewModelModule,
    // Early payment (ZenroVio) view models: landing, establishments and the request
    ViewModelModule.appModule,
    // Compliance: the compliance and catalog sources, services and repositories
    complianceDataModule,
    // Chargebacks: the history's data and view model
    chargeBackModule,
    // The home: dashboard, projections and liquidation details, balance and movements view models
    homeDialogModule.singletonModule,
    homeDialogModule.viewModelModule,
)

/** DialogModule with the dialog the dashboard gets for completing the compliance data. */
private val homeDialogModule get() = DialogModule(
    DataDialogInfo(
        title = TextDialog(textColor = R.color.neutral_text_strong, textAppearance = R.style.TextAppearance_text_preset_8_bold)
    )
)
