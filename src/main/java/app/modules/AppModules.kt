package app.modules

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Every module registers its definition objects, declared under their own names in this package;
 * the view models use the Factory kind (viewModel), every other entry is a Singleton.
 */
object AppModules {

    val serviceModule: Module = module {
        single(definition = AppsFlyerManagerDefinition)
    }

    /**
     * Holds the Glide RequestManager and SvgImageLoader.
     */
    val dataModule: Module = module {
        // The RequestManager is produced by SingleDefinitionGlideBinding rather than a
        // constructor.
        single(definition = SingleDefinitionGlideBinding)
        single(definition = RepositoryFactory)
    }

    /**
     * View models are created anew for each owner (Factory kind).
     */
    val viewModels: Module = module {
        // Adding a view model takes a definition object, an import, and one line here.
        viewModel(definition = ProfileViewModelFactory)
        viewModel(definition = CatalogViewModelFactory)
        viewModel(definition = BannerViewModelFactory)
        viewModel(definition = LoginViewModelFactory)
        viewModel(definition = HistoryViewModelFactory)
        viewModel(definition = FavoritesViewModelFactory)
        // This is cyverio.CyveRioViewModel.
        // It is a different class from the one declared at the end of this block.
        viewModel(definition = CyveRioViewModelDefinition)
        viewModel(definition = FilterMovementsTypeViewModelDefinition)
        viewModel(definition = FilterViewModelDefinition)
        viewModel(definition = ScanViewModelFactory)
        viewModel(definition = HomeViewModelFactory)
        viewModel(definition = DetailViewModelFactory)
        viewModel(definition = RenlaRelViewModelFactory)
        viewModel(definition = CheckoutViewModelFactory)
        viewModel(definition = SummaryViewModelFactory)
        // app.establishment.filter.CyveRioViewModel; the definition object differs as well.
        viewModel(definition = WalletViewModelFactory)
    }

    /**
     * Holds EvdeNorManager and PushSetup, both Singletons.
     */
    val managerModule: Module = module {
        single(definition = PushManagerFactory)
        // PushSetup resolves the EvdeNorManager declared above.
        single(definition = PushRegistrarFactory)
    }

    /**
     * Four callback holders, each a Singleton.
     */
    val utilityModule: Module = module {
        single(definition = DefaultSettingsFactory)
        single(definition = DefaultLocaleFactory)
        single(definition = DefaultThemeFactory)
        single(definition = DefaultFormatFactory)
    }

    /**
     * MenuConfigProvider is the only entry here. Its definition object reads a LabelProvider by
     * class.
     */
    val coreModule: Module = module {
        single(definition = MenuConfigProviderDefinition)
    }

    /**
     * featureModule holds DeepLinkParser, whose definition reads AppsFlyerManager;
     * AppsFlyerManager is declared in serviceModule.
     */
    val featureModule: Module = module {
        single(definition = DeepLinkParserDefinition)
    }
}
