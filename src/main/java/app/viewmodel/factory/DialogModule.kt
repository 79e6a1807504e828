/*
 * Registers dependencies with Koin in two modules: one holds two shared factory objects, the other
 * builds the screens' view models. Each view model's constructor arguments are resolved from the
 * container by type through get(). Only the dashboard view model also receives the DataDialogInfo
 * given to this class. Both modules, plus modules providing every requested type, must be loaded
 * before a view model is requested.
 */
package app.viewmodel.factory

import app.balance.BalanceListViewModel
import app.balance.PeriodStrategyFactory
import app.ui.details.DetailsFactory
import app.ui.details.DetailsViewModel
import app.ui.details.UnifiedDetailsViewModel
import balance.details.BalanceDetailsController
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.di.dashboard.DashboardViewModel
import com.melvalor.home.di.movements.TransactionViewModel
import dashboard.liquidation2.LiquidationDetailsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import projection.ui.ProjectionsViewModel

/**
 * The constructor argument is captured by the viewModelModule lambda and passed to each
 * DashboardViewModel it creates.
 */
class DialogModule(dialogCompleteCompliance: DataDialogInfo) {

    val singletonModule = module {

        // The factory is used as a value rather than constructed, so every lookup gets that same
        // object.
        single<PeriodStrategyFactory> {
            PeriodStrategyFactory
        }

        single<DetailsFactory> {
            DetailsFactory
        }

    }

    val viewModelModule = module {
        viewModel<DashboardViewModel> {
            // Koin infers each get() from the matching parameter type; an unregistered type fails
            // when the view model is created.
            DashboardViewModel(dialogCompleteCompliance,get(),get(),get(),get(),get(),get(),get(),get(),get())
        }
        viewModel<BalanceViewModel> {
            BalanceViewModel(get(),get(),get(),get(),get())
        }
        viewModel<BalanceListViewModel> {
            BalanceListViewModel(get(),get(),get(),get(),get())
        }
        viewModel<BalanceDetailsController> {
            BalanceDetailsController(get(),get(),get(),get(),get())
        }
        viewModel<ProjectionsViewModel> {
            ProjectionsViewModel(get(),get())
        }
        viewModel<LiquidationDetailsViewModel> {
            LiquidationDetailsViewModel(get())
        }
        viewModel<TransactionViewModel> {
            TransactionViewModel(get(),get(),get(),get(),get(),get())
        }
        viewModel<DetailsViewModel> {
            DetailsViewModel(get(),get())
        }
        viewModel<UnifiedDetailsViewModel> {
            UnifiedDetailsViewModel(get(),get(),get(),get())
        }
    }
}
