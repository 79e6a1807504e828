package com.dorvelor.mobile.comercios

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
 * BeldaNoModule (paper, government plans) and ViewModelModule (early payment).
 */
val appKoinModules: List<Module> = listOf(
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
