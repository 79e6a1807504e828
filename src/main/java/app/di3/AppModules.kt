/*
 * Declares three Koin modules whose singletons form one dependency graph: storageModule builds
 * preferences from a Context, domainModule builds four clients with no dependencies of their own,
 * and dataModule builds services on those clients and API repositories on the services. Each
 * single is built on first resolution and then reused.
 */
package app.di3

import api.DashboardApi
import api.DocumentApi
import api.MovementsApi
import api.SessionApi
import app.access.CatalogApi
import app.access.FileApi
import app.access.PaymentApi
import app.access.SyncApi
import app.api.dashboard.DashboardService
import app.api.dashboard.WelmeniaService
import app.api.dashboard.MovementsService
import app.api.dashboard.ReportService
import app.preferences.AppPreferences
import org.koin.dsl.module

/**
 * AppPreferences is shared by the dashboard, welmenia, session and movements definitions, so
 * this module must be loaded with dataModule.
 */
val storageModule = module {
    // Needs a Context already registered in Koin, or resolution fails.
    single<AppPreferences>(definition = ContextDefinition)
}

val domainModule = module {
    single<CatalogApi>(definition = CatalogApiDefinition)
    single<PaymentApi>(definition = PaymentApiDefinition)
    single<SyncApi>(definition = SyncApiDefinition)
    single<FileApi>(definition = FileApiDefinition)
}

/**
 * Each Api binding here resolves the service bound just before it, which in turn resolves a
 * domainModule client.
 */
val dataModule = module {
    single<DashboardService>(definition = DashboardServiceDefinition)
    single<DashboardApi>(definition = DashboardApiDefinition)
    single<WelmeniaService>(definition = WelmeniaServiceDefinition)
    single<SessionApi>(definition = SessionApiDefinition)
    single<MovementsService>(definition = MovementsServiceDefinition)
    single<MovementsApi>(definition = MovementsApiDefinition)
    single<ReportService>(definition = ReportServiceDefinition)
    single<DocumentApi>(definition = DocumentApiDefinition)
}
