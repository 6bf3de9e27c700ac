/*
 * Builds SelectLanguageViewModel from the Android application and ten scope bindings. Five name a
 * concrete class (the main, user, coupon, languages and search history repositories). appReport,
 * languageSettings, globalBlockLoading, favouriteMatchesRepository and selectLanguageContentMapper
 * are resolved by the constructor's parameter types.
 */
package app.di2

import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.LanguagesRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.SearchHistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.selectlanguage.SelectLanguageViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TenDependencyViewModelDefinition : Function2<Scope, ParametersHolder, SelectLanguageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLanguageViewModel {
        // favouriteMatchesRepository takes its type from the constructor here, whereas
        // IntViewModelDefinition asks for FavouriteMatchesRepositoryImpl explicitly.
        return SelectLanguageViewModel(
            appReport = scope.get(),
            application = scope.androidApplication(),
            mainRepository = scope.get<MainRepositoryImpl>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            languageSettings = scope.get(),
            globalBlockLoading = scope.get(),
            languagesRepository = scope.get<LanguagesRepositoryImpl>(),
            searchMatchesRepository = scope.get<SearchHistoryRepositoryImpl>(),
            favouriteMatchesRepository = scope.get(),
            selectLanguageContentMapper = scope.get(),
        )
    }
}
