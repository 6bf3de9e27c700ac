package app.di2

import app.languageSelector.DefaultLanguageItemSource
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.LanguagesRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.SearchHistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.selectlanguage.SelectLanguageViewModel
import app.storage.LanguageSettingsStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Eleven scope lookups plus the Application. Only loadingStateHolder is inferred from the
 * constructor, and every other lookup names a concrete class.
 */
internal object TenDependencyViewModelDefinition : Function2<Scope, ParametersHolder, SelectLanguageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLanguageViewModel {
        // userSession and languagesExtraType are filled by UserRepositoryImpl and
        // LanguagesRepositoryImpl. Those exact classes must stay registered, because the lookups
        // go by type and not by parameter name.
        return SelectLanguageViewModel(
            userEventListener = scope.get<AppReportComposite>(),
            application = scope.androidApplication(),
            mainRepository = scope.get<MainRepositoryImpl>(),
            userSession = scope.get<UserRepositoryImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            languageStorage = scope.get<LanguageSettingsStorage>(),
            loadingStateHolder = scope.get(),
            languagesExtraType = scope.get<LanguagesRepositoryImpl>(),
            searchMatchesRepository = scope.get<SearchHistoryRepositoryImpl>(),
            favouritesRepository = scope.get<QuareNixRepositoryImpl>(),
            languageItemSource = scope.get<DefaultLanguageItemSource>(),
        )
    }
}
