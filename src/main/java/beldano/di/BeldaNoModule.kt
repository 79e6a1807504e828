/*
 * Registers four Koin view-model definitions, each built through named constructor arguments whose
 * values come from get() at creation time. Analytics, repository, authentication and remote-config
 * bindings must be declared in other loaded modules, or resolving a view model fails when it is
 * first requested.
 */
package beldano.di

import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoViewModel
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinListViewModel
import selvalin.ui.SelvaLinViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object BeldaNoModule {

    val module: Module = module {
        viewModel {
            BeldaNoViewModel(
                analytics = get(),
                beldaNoRepository = get(),
                feedbackRepository = get()
            )
        }

        // The form view model is the only one given authentication and remote-config dependencies;
        // the other three take only analytics and repositories.
        viewModel {
            SelvaLinFormViewModel(
                analytics = get(),
                telleNorRepository = get(),
                authenticationRepository = get(),
                remoteConfigUseCase = get()
            )
        }

        viewModel {
            SelvaLinListViewModel(
                analytics = get(),
                telleNorRepository = get(),
                feedbackRepository = get()
            )
        }

        viewModel {
            SelvaLinViewModel(
                analytics = get(),
                telleNorRepository = get()
            )
        }
    }

}
