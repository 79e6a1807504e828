package app.modules

import analytics.AppsFlyerManager
import androidx.navigation.fragment.b_2
import app.changepassword.ChangePasswordViewModel
import app.ui.clicks.KeypadViewModel
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import com.evdenor.manager.EvdeNorManager
import app.deeplink.DeepLinkParser
import app.deeplink.DeepLinkViewModel
import app.dialog.CountdownViewModel
import cyverio.CyveRioViewModel
import app.establishment.list.EstablishmentSelectionViewModel
import app.establishments.EstablishmentsViewModel
import app.feedback.FeedbackSurveyViewModel
import app.filters2.DayRangeViewModel
import app.filters2.FilterViewModel
import app.filters2.MonthRangeViewModel
import app.filters2.SetUpViewModel
import image.LocalDataSource
import image.SvgImageLoader
import telrotia.FilterMovementsTypeViewModel
import app.notifications2.NotificationsViewModel
import app.push.PushSetup
import app.rolemenu.MenuConfigProvider
import app.ui.state.BooleanCallbacks
import app.ui.state.FeaturesCallbacks
import app.ui.state.FlagsCallbacks
import app.ui.state.ListCallbacks

/**
 * Every module repeats the same steps: build a definition, pass it to a factory call along with
 * s3.l_2.e built from the definition's b, then form a Pair.
 */
object AppModules {

    val serviceModule: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val kind = vn.c_2.Singleton
        val qualifier: ao.b_2 = bo.c_2.f
        val appsFlyerManagerDefinition = vn.a_2<AppsFlyerManager>(
            qualifier, AppsFlyerManager::class, null, AppsFlyerManagerDefinition, kind, emptyList(),
        )
        // The definition must exist before this call, because both the factory call and the
        // s3.l_2.e argument read it.
        val appsFlyerManagerFactory: wn.e = android.support.v4.media.a_2.C(
            appsFlyerManagerDefinition, module, s3.l_2.e(appsFlyerManagerDefinition.b, null, qualifier), false,
        )
        // Singleton entries are also added to module.b, but only while module.a is true. The
        // viewModels module never makes this add.
        if (module.a) {
            module.b.add(appsFlyerManagerFactory)
        }
        Pair(module, appsFlyerManagerFactory)
    }

    /**
     * Holds LocalDataSource and SvgImageLoader, both using the one kind and qualifier set at the
     * top of this block.
     */
    val dataModule: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val kind = vn.c_2.Singleton
        val qualifier: ao.b_2 = bo.c_2.f
        // LocalDataSource is produced by SingleDefinitionGlideBinding rather than a constructor,
        // so its instance depends on the cast made there.
        val localDataSourceDefinition = vn.a_2<LocalDataSource>(
            qualifier, LocalDataSource::class, null, SingleDefinitionGlideBinding, kind, emptyList(),
        )
        val localDataSourceFactory: wn.e = android.support.v4.media.a_2.C(
            localDataSourceDefinition, module, s3.l_2.e(localDataSourceDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(localDataSourceFactory)
        }
        Pair(module, localDataSourceFactory)
        // SvgImageLoader repeats the LocalDataSource steps, including the conditional add to
        // module.b.
        val svgImageLoaderDefinition = vn.a_2<SvgImageLoader>(
            qualifier, SvgImageLoader::class, null, SvgImageLoaderDefinition, kind, emptyList(),
        )
        val svgImageLoaderFactory: wn.e = android.support.v4.media.a_2.C(
            svgImageLoaderDefinition, module, s3.l_2.e(svgImageLoaderDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(svgImageLoaderFactory)
        }
        Pair(module, svgImageLoaderFactory)
    }

    /**
     * View models use the Factory kind and wn.a_2 factories from a5.o_2.w. The Singleton modules
     * use wn.e from C instead.
     */
    val viewModels: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val qualifier: ao.b_2 = bo.c_2.f
        val kind = vn.c_2.Factory

        // Adding a view model takes a definition object, an import, and these same three steps
        // with the shared qualifier and kind.
        val establishmentSelectionDefinition = vn.a_2<EstablishmentSelectionViewModel>(
            qualifier, EstablishmentSelectionViewModel::class, null, EstablishmentSelectionViewModelDefinition, kind, emptyList(),
        )
        val establishmentSelectionFactory: wn.a_2 = a5.o_2.w(
            establishmentSelectionDefinition, module, s3.l_2.e(establishmentSelectionDefinition.b, null, qualifier), false,
        )
        Pair(module, establishmentSelectionFactory)

        val establishmentsDefinition = vn.a_2<EstablishmentsViewModel>(
            qualifier, EstablishmentsViewModel::class, null, EstablishmentsViewModelDefinition, kind, emptyList(),
        )
        val establishmentsFactory: wn.a_2 = a5.o_2.w(
            establishmentsDefinition, module, s3.l_2.e(establishmentsDefinition.b, null, qualifier), false,
        )
        Pair(module, establishmentsFactory)

        val keypadDefinition = vn.a_2<KeypadViewModel>(
            qualifier, KeypadViewModel::class, null, KeypadViewModelDefinition, kind, emptyList(),
        )
        val keypadFactory: wn.a_2 = a5.o_2.w(
            keypadDefinition, module, s3.l_2.e(keypadDefinition.b, null, qualifier), false,
        )
        Pair(module, keypadFactory)

        val countdownDefinition = vn.a_2<CountdownViewModel>(
            qualifier, CountdownViewModel::class, null, CountdownViewModelDefinition, kind, emptyList(),
        )
        val countdownFactory: wn.a_2 = a5.o_2.w(
            countdownDefinition, module, s3.l_2.e(countdownDefinition.b, null, qualifier), false,
        )
        Pair(module, countdownFactory)

        val dayRangeDefinition = vn.a_2<DayRangeViewModel>(
            qualifier, DayRangeViewModel::class, null, DayRangeViewModelDefinition, kind, emptyList(),
        )
        val dayRangeFactory: wn.a_2 = a5.o_2.w(
            dayRangeDefinition, module, s3.l_2.e(dayRangeDefinition.b, null, qualifier), false,
        )
        Pair(module, dayRangeFactory)

        val setUpDefinition = vn.a_2<SetUpViewModel>(
            qualifier, SetUpViewModel::class, null, SetUpViewModelDefinition, kind, emptyList(),
        )
        val setUpFactory: wn.a_2 = a5.o_2.w(
            setUpDefinition, module, s3.l_2.e(setUpDefinition.b, null, qualifier), false,
        )
        Pair(module, setUpFactory)

        // This is cyverio.CyveRioViewModel, imported by its simple name.
        // It is a different class from the one declared at the end of this block.
        val cyveRioDefinition = vn.a_2<CyveRioViewModel>(
            qualifier, CyveRioViewModel::class, null, CyveRioViewModelDefinition, kind, emptyList(),
        )
        val cyveRioFactory: wn.a_2 = a5.o_2.w(
            cyveRioDefinition, module, s3.l_2.e(cyveRioDefinition.b, null, qualifier), false,
        )
        Pair(module, cyveRioFactory)

        val filterMovementsTypeDefinition = vn.a_2<FilterMovementsTypeViewModel>(
            qualifier, FilterMovementsTypeViewModel::class, null, FilterMovementsTypeViewModelDefinition, kind, emptyList(),
        )
        val filterMovementsTypeFactory: wn.a_2 = a5.o_2.w(
            filterMovementsTypeDefinition, module, s3.l_2.e(filterMovementsTypeDefinition.b, null, qualifier), false,
        )
        Pair(module, filterMovementsTypeFactory)

        val filterDefinition = vn.a_2<FilterViewModel>(
            qualifier, FilterViewModel::class, null, FilterViewModelDefinition, kind, emptyList(),
        )
        val filterFactory: wn.a_2 = a5.o_2.w(
            filterDefinition, module, s3.l_2.e(filterDefinition.b, null, qualifier), false,
        )
        Pair(module, filterFactory)

        val notificationsDefinition = vn.a_2<NotificationsViewModel>(
            qualifier, NotificationsViewModel::class, null, NotificationsViewModelDefinition, kind, emptyList(),
        )
        val notificationsFactory: wn.a_2 = a5.o_2.w(
            notificationsDefinition, module, s3.l_2.e(notificationsDefinition.b, null, qualifier), false,
        )
        Pair(module, notificationsFactory)

        val monthRangeDefinition = vn.a_2<MonthRangeViewModel>(
            qualifier, MonthRangeViewModel::class, null, MonthRangeViewModelDefinition, kind, emptyList(),
        )
        val monthRangeFactory: wn.a_2 = a5.o_2.w(
            monthRangeDefinition, module, s3.l_2.e(monthRangeDefinition.b, null, qualifier), false,
        )
        Pair(module, monthRangeFactory)

        val feedbackSurveyDefinition = vn.a_2<FeedbackSurveyViewModel>(
            qualifier, FeedbackSurveyViewModel::class, null, FeedbackSurveyViewModelDefinition, kind, emptyList(),
        )
        val feedbackSurveyFactory: wn.a_2 = a5.o_2.w(
            feedbackSurveyDefinition, module, s3.l_2.e(feedbackSurveyDefinition.b, null, qualifier), false,
        )
        Pair(module, feedbackSurveyFactory)

        val renlaRelDefinition = vn.a_2<RenlaRelViewModel>(
            qualifier, RenlaRelViewModel::class, null, RenlaRelViewModelDefinition, kind, emptyList(),
        )
        val renlaRelFactory: wn.a_2 = a5.o_2.w(
            renlaRelDefinition, module, s3.l_2.e(renlaRelDefinition.b, null, qualifier), false,
        )
        Pair(module, renlaRelFactory)

        val deepLinkDefinition = vn.a_2<DeepLinkViewModel>(
            qualifier, DeepLinkViewModel::class, null, DeepLinkViewModelDefinition, kind, emptyList(),
        )
        val deepLinkFactory: wn.a_2 = a5.o_2.w(
            deepLinkDefinition, module, s3.l_2.e(deepLinkDefinition.b, null, qualifier), false,
        )
        Pair(module, deepLinkFactory)

        val changePasswordDefinition = vn.a_2<ChangePasswordViewModel>(
            qualifier, ChangePasswordViewModel::class, null, ChangePasswordViewModelDefinition, kind, emptyList(),
        )
        val changePasswordFactory: wn.a_2 = a5.o_2.w(
            changePasswordDefinition, module, s3.l_2.e(changePasswordDefinition.b, null, qualifier), false,
        )
        Pair(module, changePasswordFactory)

        // The full package is needed because the simple name CyveRioViewModel already
        // refers to the imported cyverio class. The definition object differs as well.
        val establishmentScreenFilterDefinition = vn.a_2<establishment.CyveRioViewModel>(
            qualifier, establishment.CyveRioViewModel::class, null, CyveRioDefinition, kind, emptyList(),
        )
        val establishmentScreenFilterFactory: wn.a_2 = a5.o_2.w(
            establishmentScreenFilterDefinition, module, s3.l_2.e(establishmentScreenFilterDefinition.b, null, qualifier), false,
        )
        Pair(module, establishmentScreenFilterFactory)
    }

    /**
     * Holds EvdeNorManager and PushSetup, both with the Singleton kind and the shared qualifier.
     */
    val managerModule: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val kind = vn.c_2.Singleton
        val qualifier: ao.b_2 = bo.c_2.f
        val evdeNorManagerDefinition = vn.a_2<EvdeNorManager>(
            qualifier, EvdeNorManager::class, null, EvdeNorManagerDefinition, kind, emptyList(),
        )
        val evdeNorManagerFactory: wn.e = android.support.v4.media.a_2.C(
            evdeNorManagerDefinition, module, s3.l_2.e(evdeNorManagerDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(evdeNorManagerFactory)
        }
        Pair(module, evdeNorManagerFactory)
        // PushSetup follows the same steps as EvdeNorManager, and its add to module.b also depends
        // on module.a.
        val pushSetupDefinition = vn.a_2<PushSetup>(
            qualifier, PushSetup::class, null, PushSetupDefinition, kind, emptyList(),
        )
        val pushSetupFactory: wn.e = android.support.v4.media.a_2.C(
            pushSetupDefinition, module, s3.l_2.e(pushSetupDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(pushSetupFactory)
        }
        Pair(module, pushSetupFactory)
    }

    /**
     * Four callback holders, each with the Singleton kind. Each is added to module.b only when
     * module.a is true.
     */
    val utilityModule: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val kind = vn.c_2.Singleton
        val qualifier: ao.b_2 = bo.c_2.f
        val booleanCallbacksDefinition = vn.a_2<BooleanCallbacks>(
            qualifier, BooleanCallbacks::class, null, BooleanCallbacksDefinition, kind, emptyList(),
        )
        val booleanCallbacksFactory: wn.e = android.support.v4.media.a_2.C(
            booleanCallbacksDefinition, module, s3.l_2.e(booleanCallbacksDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(booleanCallbacksFactory)
        }
        Pair(module, booleanCallbacksFactory)
        val listCallbacksDefinition = vn.a_2<ListCallbacks>(
            qualifier, ListCallbacks::class, null, ListCallbacksDefinition, kind, emptyList(),
        )
        val listCallbacksFactory: wn.e = android.support.v4.media.a_2.C(
            listCallbacksDefinition, module, s3.l_2.e(listCallbacksDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(listCallbacksFactory)
        }
        Pair(module, listCallbacksFactory)
        val flagsCallbacksDefinition = vn.a_2<FlagsCallbacks>(
            qualifier, FlagsCallbacks::class, null, FlagsCallbacksDefinition, kind, emptyList(),
        )
        val flagsCallbacksFactory: wn.e = android.support.v4.media.a_2.C(
            flagsCallbacksDefinition, module, s3.l_2.e(flagsCallbacksDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(flagsCallbacksFactory)
        }
        Pair(module, flagsCallbacksFactory)
        val featuresCallbacksDefinition = vn.a_2<FeaturesCallbacks>(
            qualifier, FeaturesCallbacks::class, null, FeaturesCallbacksDefinition, kind, emptyList(),
        )
        val featuresCallbacksFactory: wn.e = android.support.v4.media.a_2.C(
            featuresCallbacksDefinition, module, s3.l_2.e(featuresCallbacksDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(featuresCallbacksFactory)
        }
        Pair(module, featuresCallbacksFactory)
    }

    /**
     * MenuConfigProvider is the only entry here. Its definition object reads a LabelProvider by
     * class.
     */
    val coreModule: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val kind = vn.c_2.Singleton
        val qualifier: ao.b_2 = bo.c_2.f
        val menuConfigProviderDefinition = vn.a_2<MenuConfigProvider>(
            qualifier, MenuConfigProvider::class, null, MenuConfigProviderDefinition, kind, emptyList(),
        )
        val menuConfigProviderFactory: wn.e = android.support.v4.media.a_2.C(
            menuConfigProviderDefinition, module, s3.l_2.e(menuConfigProviderDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(menuConfigProviderFactory)
        }
        Pair(module, menuConfigProviderFactory)
    }

    /**
     * featureModule holds DeepLinkParser, whose definition reads AppsFlyerManager;
     * AppsFlyerManager is declared in serviceModule.
     */
    val featureModule: yn.a_2 = b_2.l0 { module: yn.a_2 ->
        val kind = vn.c_2.Singleton
        val qualifier: ao.b_2 = bo.c_2.f
        val deepLinkParserDefinition = vn.a_2<DeepLinkParser>(
            qualifier, DeepLinkParser::class, null, DeepLinkParserDefinition, kind, emptyList(),
        )
        val deepLinkParserFactory: wn.e = android.support.v4.media.a_2.C(
            deepLinkParserDefinition, module, s3.l_2.e(deepLinkParserDefinition.b, null, qualifier), false,
        )
        if (module.a) {
            module.b.add(deepLinkParserFactory)
        }
        Pair(module, deepLinkParserFactory)
    }
}
