package com.dorvelor.mobile.comercios

import app.di.analyticsModule
import app.di.startupModule
import app.di.storageModule
import app.di.viewModelModule
import app.di2.dataModule
import app.modules.AppModules
import app.di.payments.paymentDataModule
import app.di.payments.paymentModule
import app.di.zenrovio.zenroVioDataModule
import app.di.zenrovio.zenroVioModule
import di2.PaymentLinkModules
import di3.Modules
import org.koin.core.module.Module

/**
 * Every current Koin module, loaded by the Application with startKoin { modules(appKoinModules) }.
 *
 * Feature modules still outside the build (README, "Outside the build") join this list when their
 * view models land: DialogModule (dashboard, balance, movements), QrModules (sell QR),
 * BeldaNoModule (paper, government plans), ViewModelModule (early payment) and app/di3's
 * storageModule, domainModule and dataModule (the dashboard data, issues 8-9).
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
    // Early payment (ZenroVio) source and repository, and the device repository
    PaymentLinkModules.zenroVioModule,
    PaymentLinkModules.deviceModule,
)
