/*
 * Declares the DI module that pairs each screen view model class with the builder object that
 * constructs it. The module block reads the root scope qualifier once and then makes 59
 * FactoryRegistrar.register calls. Each call wraps a BeanDefinition of that qualifier, a view
 * model class, a builder, Kind.Factory and an empty list. No view model class and no builder
 * object is used twice, so each class has exactly one builder in this module. Builders shown in
 * this package read caller parameters by position and take their other dependencies from the
 * scope, so what a request passes must match what its builder reads.
 */
package app.di2

import a2.module
import app.appearance.AppearanceViewModel
import app.args.profiletabs.ProfileTabsViewModel
import app.balance.ui.BalanceViewModel
import app.ellabex.TimelineViewModel
import app.jalvedor.BannersViewModel
import app.jalvedor.PlaceholderViewModel
import app.jalvedor.UpdateDialogViewModel
import app.bonus.BonusViewModel
import app.talleNix.ChampMatchesViewModel
import app.customapi.ChangeCustomApiUrlViewModel
import app.customapi.CustomApiUrlViewModel
import app.obrono.ui.CustomApiSignViewModel
import app.details.DetailViewModel
import app.guide.themenavstyle.GuideThemeAndNavStyleViewModel
import app.history.HistoryDetailsViewModel
import app.history3.HistoryTabsViewModel
import app.history3.HistoryViewModel
import app.gardavio.HistoryQrCodeViewModel
import app.elvaLio.ElvaLioViewModel
import app.links.LinksViewModel
import app.linkedit.LinkEditViewModel
import app.live.flow.LiveViewModel
import app.teltetix.LineViewModel
import app.livematches.LiveMatchesPageViewModel
import app.mellavex.LiveVideosLogViewModel
import app.mellavex.LiveVideosViewModel
import app.mainflow.MainWithBurgerMenuViewModel
import app.briremex.MainMatchesViewModel
import app.match.tab.MatchBetViewModel
import app.menu.MenuViewModel
import app.nav.results.ResultsViewModel
import app.notifications.NotificationsViewModel
import app.lantero.OddinViewModel
import app.promocode.PromoCodeViewModel
import app.promotions.PromotionsViewModel
import app.selvoLin.SportResultsViewModel
import app.screens.search.ScreensViewModel
import app.setpassword.SetPasswordViewModel
import app.statistics.StatisticsViewModel
import branorel.TestWidgetsViewModel
import app.timefilter.TimeFilterViewModel
import app.ui.addToQuareNixFlow.AddToFavouriteMatchesViewModel
import app.ui.checkPassword.CheckPasswordViewModel
import app.ui.checkPassword.SecretViewModel
import app.ui.editchannel.EditChannelViewModel
import app.ui.guideMatchType.GuideMatchTypeViewModel
import app.ui.headertab.HeaderTabTimelineViewModel
import app.ui.headertab.HeaderTabVideoViewModel
import app.ui.support.SupportChatViewModel
import app.webview.WebViewViewModel
import b6.FactoryRegistrar
import registry.ScopeRegistry
import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import com.welteza.app.ui.welnoRix.MatchViewModel
import quareNix.FavouriteMatchesLoadingViewModel
import quareNix.FavouriteMatchesPageViewModel
import talnevo.FavouriteMatchesFilterViewModel
import quarenix.FavouriteMatchesViewModel
import lorbetia.AppUpdateViewModel
import searchmatches.SearchMatchesViewModel
import peldaBex.SelectSportViewModel
import v90.BeanDefinition
import v90.Kind
import app.di3.Module

/**
 * appModule is a val of an object, so module(...) is called once, when AppModules5 is first used,
 * and every later read returns that same Module.
 */
object AppModules5 {
    // Every view model below is registered as a factory definition in the root scope.
    val appModule: Module = module {
        // It is read once and passed to all 59 definitions, so changing the qualifier here moves
        // every view model in this module together.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // This only refers to the NumberInputFlowViewModel object, which builds
        // SetPasswordViewModel even though the names differ; nothing is invoked here, and the same
        // holds for every builder val below.
        val setPasswordDef = NumberInputFlowViewModel
        // Besides the BeanDefinition, each call passes the block's receiver twice and the fixed
        // strings "module" and "factory"; these four are the same in all 59 calls, so only the
        // class and the builder vary.
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                SetPasswordViewModel::class,
                setPasswordDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // The builder is named after its view model, unlike many builders here; the class literal
        // in the next call decides the pairing, not the names.
        val mainMatchesDef = MainMatchesViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                MainMatchesViewModel::class,
                mainMatchesDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // LiveViewModel is built by IdViewModelDefinition; to find the builder for a view model,
        // follow its class literal to the def passed beside it.
        val liveDef = IdViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LiveViewModel::class,
                liveDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // IntParamViewModelFactory serves LineViewModel; it is a different object from
        // IntArgViewModelFactory and IntLongViewModelFactory, which serve ResultsViewModel and
        // TimelineViewModel.
        val lineDef = IntParamViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LineViewModel::class,
                lineDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // BetViewModelDefinition serves HistoryViewModel and is distinct from
        // BetsViewModelDefinition, which is used for LiveVideosViewModel further down.
        val historyDef = BetViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                HistoryViewModel::class,
                historyDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // QrCodeViewModelDefinition is used only for HistoryQrCodeViewModel; like every builder
        // here, it appears in exactly one registration.
        val historyQrCodeDef = QrCodeViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                HistoryQrCodeViewModel::class,
                historyQrCodeDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // HistoryTabsViewModel uses ProfileViewModelDefinition, not ProfileTabViewModelDefinition,
        // which is registered for ProfileTabsViewModel near the end.
        val historyTabsDef = ProfileViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                HistoryTabsViewModel::class,
                historyTabsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // ParamViewModelDefinition builds HistoryDetailsViewModel; this builder reads whatever
        // parameters a request for it passes.
        val historyDetailsDef = ParamViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                HistoryDetailsViewModel::class,
                historyDetailsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // MenuViewModelProvider is registered for MenuViewModel; builders ending in Provider,
        // Definition, Def and Factory all fill the same role in these registrations.
        val menuDef = MenuViewModelProvider
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                MenuViewModel::class,
                menuDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // SecretViewModel is built by ChallengeViewModelFactory, whose name does not follow the
        // view model's name.
        val secretDef = ChallengeViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                SecretViewModel::class,
                secretDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // CustomApiSignViewModel is built by ListViewModelDefinition, and it is imported from
        // app.obrono.ui, unlike the two custom API view models that follow.
        val customApiSignDef = ListViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                CustomApiSignViewModel::class,
                customApiSignDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // CustomApiUrlViewModel and ChangeCustomApiUrlViewModel, registered next, do not share a
        // builder.
        val customApiUrlDef = CustomApiUrlViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                CustomApiUrlViewModel::class,
                customApiUrlDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // ChangeCustomApiUrlViewModel gets FormViewModelDefinition; the builder's name gives no
        // hint of the class, so check this line when that constructor changes.
        val changeCustomApiUrlDef = FormViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                ChangeCustomApiUrlViewModel::class,
                changeCustomApiUrlDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // EditChannelViewModelDef is named for EditChannelViewModel and is used only here.
        val editChannelDef = EditChannelViewModelDef
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                EditChannelViewModel::class,
                editChannelDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // AppearanceViewModel is built by ConfirmViewModelDefinition; the two names share nothing.
        val appearanceDef = ConfirmViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                AppearanceViewModel::class,
                appearanceDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // CheckPasswordViewModel and SecretViewModel come from the same app.ui.checkPassword
        // package but use separate builders.
        val checkPasswordDef = CheckPasswordViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                CheckPasswordViewModel::class,
                checkPasswordDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // DetailViewModel is built by StringViewModelDefinition; the builder's name does not match
        // the class.
        val detailDef = StringViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                DetailViewModel::class,
                detailDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // SixDependencyViewModelDefinition builds OddinViewModel; SelectSportViewModel at the end
        // uses the separate SixDependencyCardViewModelDefinition, so keep the two apart when
        // editing.
        val oddinDef = SixDependencyViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                OddinViewModel::class,
                oddinDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // FavouriteMatchesViewModel, imported from package quarenix, is built by
        // DemoViewModelFactory; the page and loading view models that follow come from package
        // quareNix, whose name differs only in case.
        val favouriteMatchesDef = DemoViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                FavouriteMatchesViewModel::class,
                favouriteMatchesDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // FiveDependencyViewModelDefinition builds FavouriteMatchesPageViewModel; its name, like
        // the next builder's, does not follow the view model it serves.
        val favouriteMatchesPageDef = FiveDependencyViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                FavouriteMatchesPageViewModel::class,
                favouriteMatchesPageDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // TwoDependencyViewModelDefinition is used for FavouriteMatchesLoadingViewModel and
        // nowhere else in this module.
        val favouriteMatchesLoadingDef = TwoDependencyViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                FavouriteMatchesLoadingViewModel::class,
                favouriteMatchesLoadingDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // BannersViewModel, PlaceholderViewModel and UpdateDialogViewModel come from the same
        // app.jalvedor package but are registered apart, each with its own builder.
        val bannersDef = BannersViewModelProvider
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                BannersViewModel::class,
                bannersDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // CatalogViewModelFactory builds ScreensViewModel from a content mapper found in the scope
        // and reads no caller parameters, so a plain request for ScreensViewModel is enough.
        val screensDef = CatalogViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                ScreensViewModel::class,
                screensDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // LinksViewModel is served by EventViewModelFactory, a name unrelated to the class.
        val linksDef = EventViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LinksViewModel::class,
                linksDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // LinkEditViewModel uses ListParamViewModelFactory. It is not the same object as
        // ListViewModelDefinition or PromotionsViewModelFactory used elsewhere in this module.
        val linkEditDef = ListParamViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LinkEditViewModel::class,
                linkEditDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // AddToFavouriteMatchesViewModel is built by HeaderViewModelFactory, which is not the
        // builder for either of the header tab view models that follow.
        val addToFavouriteMatchesDef = HeaderViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                AddToFavouriteMatchesViewModel::class,
                addToFavouriteMatchesDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // HeaderTabVideoViewModel uses MatchVideoViewModelFactory, while
        // HeaderTabTimelineViewModel, next, uses a builder named after itself.
        val headerTabVideoDef = MatchVideoViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                HeaderTabVideoViewModel::class,
                headerTabVideoDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // HeaderTabTimelineViewModel is a different class from TimelineViewModel, registered right
        // after, and the two have separate builders.
        val headerTabTimelineDef = HeaderTabTimelineViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                HeaderTabTimelineViewModel::class,
                headerTabTimelineDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // TimelineViewModel, from app.ellabex, is built by IntLongViewModelFactory; it shares no
        // builder with the header timeline tab above.
        val timelineDef = IntLongViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                TimelineViewModel::class,
                timelineDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // ElvaLioViewModel is built by the object VideoStakesViewModel, a
        // builder despite its name.
        val elvaLioDef = VideoStakesViewModel
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                ElvaLioViewModel::class,
                elvaLioDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // MatchBetViewModel is built by WorkoutViewModelFactory; MatchViewModel, next, has its own
        // builder, MatchViewModelDef.
        val matchBetDef = WorkoutViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                MatchBetViewModel::class,
                matchBetDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // MatchViewModel lives in a different package from MatchBetViewModel, and the two
        // registrations are unrelated.
        val matchDef = MatchViewModelDef
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                MatchViewModel::class,
                matchDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // UpdateDialogViewModel uses UpdateDialogViewModelDef, which is distinct from
        // ApkDownloadViewModelFactory, the builder of AppUpdateViewModel further down.
        val updateDialogDef = UpdateDialogViewModelDef
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                UpdateDialogViewModel::class,
                updateDialogDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // NotificationsViewModel is built by TransferViewModelDefinition; the names differ, so
        // search by class literal when tracing it.
        val notificationsDef = TransferViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                NotificationsViewModel::class,
                notificationsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // MainWithBurgerMenuViewModelDefinition builds MainWithBurgerMenuViewModel and is
        // unrelated to MainMatchesViewModelDefinition, registered near the top.
        val mainWithBurgerMenuDef = MainWithBurgerMenuViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                MainWithBurgerMenuViewModel::class,
                mainWithBurgerMenuDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // FavouriteMatchesFilterViewModel, from package talnevo, is built by
        // ViewModelPairDefinition rather than by any of the favourite-matches builders above.
        val favouriteMatchesFilterDef = ViewModelPairDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                FavouriteMatchesFilterViewModel::class,
                favouriteMatchesFilterDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // TimeFilterViewModelDefinition builds TimeFilterViewModel and is separate from the
        // favourite-matches filter builder just above.
        val timeFilterDef = TimeFilterViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                TimeFilterViewModel::class,
                timeFilterDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // LiveMatchesPageViewModelDefinition builds LiveMatchesPageViewModel; LiveViewModel near
        // the top uses IdViewModelDefinition instead.
        val liveMatchesPageDef = LiveMatchesPageViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LiveMatchesPageViewModel::class,
                liveMatchesPageDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // LiveVideosViewModel is built by BetsViewModelDefinition, not by
        // LiveVideosLogViewModelProvider, registered next, even though both view models share the
        // app.mellavex package.
        val liveVideosDef = BetsViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LiveVideosViewModel::class,
                liveVideosDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // LiveVideosLogViewModelProvider is used only for LiveVideosLogViewModel.
        val liveVideosLogDef = LiveVideosLogViewModelProvider
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                LiveVideosLogViewModel::class,
                liveVideosLogDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // AppUpdateViewModel comes from ApkDownloadViewModelFactory. A request for it must supply a
        // String and then a Boolean as parameters.
        val appUpdateDef = ApkDownloadViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                AppUpdateViewModel::class,
                appUpdateDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // SearchMatchesViewModel is built by ScreenPromoViewModelFactory, whose name shares
        // nothing with the class.
        val searchMatchesDef = ScreenPromoViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                SearchMatchesViewModel::class,
                searchMatchesDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // ChampMatchesViewModelDefinition builds ChampMatchesViewModel, imported from
        // app.talleNix.
        val champMatchesDef = ChampMatchesViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                ChampMatchesViewModel::class,
                champMatchesDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // PromotionsViewModel uses PromotionsViewModelFactory.
        val promotionsDef = PromotionsViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                PromotionsViewModel::class,
                promotionsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // ResultsViewModel and SportResultsViewModel each have their own builder.
        val resultsDef = IntArgViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                ResultsViewModel::class,
                resultsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // SportResultsViewModelDefinition is the builder for SportResultsViewModel, while
        // ResultsViewModel above uses IntArgViewModelFactory.
        val sportResultsDef = SportResultsViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                SportResultsViewModel::class,
                sportResultsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // GuideMatchTypeViewModel gets ScreenDependentViewModelDefinition; the other guide view
        // model, next, uses GuideThemeAndNavStyleViewModelFactory.
        val guideMatchTypeDef = ScreenDependentViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                GuideMatchTypeViewModel::class,
                guideMatchTypeDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // GuideThemeAndNavStyleViewModelFactory is used only for GuideThemeAndNavStyleViewModel.
        val guideThemeAndNavStyleDef = GuideThemeAndNavStyleViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                GuideThemeAndNavStyleViewModel::class,
                guideThemeAndNavStyleDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // WebViewViewModelDefinition builds WebViewViewModel and appears in no other registration.
        val webViewDef = WebViewViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                WebViewViewModel::class,
                webViewDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // BonusInfoViewModelDefinition builds BonusInfoViewModel; BonusViewModel further down has
        // its own BonusViewModelDefinition.
        val bonusInfoDef = BonusInfoViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                BonusInfoViewModel::class,
                bonusInfoDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // PlaceholderViewModel is built by OnboardingViewModelFactory; the names share nothing.
        val placeholderDef = OnboardingViewModelFactory
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                PlaceholderViewModel::class,
                placeholderDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // ProfileTabViewModelDefinition builds ProfileTabsViewModel, not HistoryTabsViewModel,
        // which uses ProfileViewModelDefinition near the top.
        val profileTabsDef = ProfileTabViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                ProfileTabsViewModel::class,
                profileTabsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // BalanceViewModel is built by MainViewModelDefinition, a name unrelated to the class.
        val balanceDef = MainViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                BalanceViewModel::class,
                balanceDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // PromoCodeViewModel uses ReportListViewModelDef, not the PromotionsViewModelFactory
        // registered above for PromotionsViewModel.
        val promoCodeDef = ReportListViewModelDef
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                PromoCodeViewModel::class,
                promoCodeDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // SupportChatViewModelDef builds SupportChatViewModel and is used only here.
        val supportChatDef = SupportChatViewModelDef
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                SupportChatViewModel::class,
                supportChatDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // BonusViewModelDefinition builds BonusViewModel and is distinct from
        // BonusInfoViewModelDefinition above.
        val bonusDef = BonusViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                BonusViewModel::class,
                bonusDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // TestWidgetsViewModel, from package branorel, is registered in the same root scope as
        // every other view model here, with no separate qualifier.
        val testWidgetsDef = TestWidgetsViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                TestWidgetsViewModel::class,
                testWidgetsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // StatisticsViewModelDefinition builds StatisticsViewModel and is used only here.
        val statisticsDef = StatisticsViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                StatisticsViewModel::class,
                statisticsDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
        // SelectSportViewModel is the last entry; its builder,
        // SixDependencyCardViewModelDefinition, is not the SixDependencyViewModelDefinition used
        // for OddinViewModel.
        val selectSportDef = SixDependencyCardViewModelDefinition
        FactoryRegistrar.register(
            BeanDefinition(
                rootScopeQualifier,
                SelectSportViewModel::class,
                selectSportDef,
                Kind.Factory,
                emptyList()
            ),
            this,
            this,
            "module",
            "factory"
        )
    }
}
