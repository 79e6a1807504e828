/*
 * Registers twenty-seven view model definitions through Koin's viewModel DSL, so each instance
 * belongs to its ViewModelStoreOwner rather than being shared app-wide like the single entries in
 * the other modules.
 */
package app.di

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Entries are resolved only when a view model is requested, so the modules holding their
 * dependencies, such as analyticsModule for AnalyticsTracker, must be loaded by then.
 */
val viewModelModule = module {
    // Only the two factory classes are instantiated here; every other entry is passed as an
    // existing value.
    viewModel(definition = SettingsViewModelFactory())
    viewModel(definition = ConfigViewModelFactory())
    viewModel(definition = SessionStoreViewModelDefinition)
    viewModel(definition = SecondSessionStoreViewModelDefinition)
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = SingleSessionViewModelDefinition)
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = RoutingViewModelDefinition)
    viewModel(definition = SettingViewModelDefinition)
    viewModel(definition = SlViewModelDefinition)
    viewModel(definition = JlSettingsViewModelDefinition)
    viewModel(definition = NewUserCompletedViewModelDefinition)
    viewModel(definition = JlProfileViewModelDefinition)
    viewModel(definition = NlViewModelDefinition)
    viewModel(definition = OlViewModelDefinition)
    viewModel(definition = UlViewModelDefinition)
    viewModel(definition = AmViewModelDefinition)
    viewModel(definition = CommerceViewModelInitializer)
    viewModel(definition = WalletViewModelInitializer)
    viewModel(definition = ProfileViewModelInitializer)
    viewModel(definition = NotificationViewModelInitializer)
    viewModel(definition = ComplianceViewModelInitializer)
    viewModel(definition = ReportViewModelInitializer)
    viewModel(definition = ThreeDepsViewModelDefinition)
    viewModel(definition = TwoDepsViewModelDefinition)
    viewModel(definition = ClassDepsViewModelDefinition)
    viewModel(definition = SingleDepViewModelDefinition)
}
