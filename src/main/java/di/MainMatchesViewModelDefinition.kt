/*
 * Koin definition that builds a MainMatchesViewModel from one Int parameter and twelve scope
 * lookups. Each dependency is fetched by the class it is registered under and cast to the type the
 * constructor takes, so the registrations and the constructor must agree on class and position
 * alike. Nothing from params is read beyond that first element.
 */
package di

import app.callbacks3.UserEventListener
import app.contracts.PendingFlowHolder
import app.contracts.UiSettingsStore
import app.actions.MatchesRouter
import app.domain.auth.BannersRepository
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.MainMatchesFilterRepository
import app.domain.auth.MainRepository
import app.domain.auth.UserSession
import app.impl.SelectedOutcomeStore
import app.live.LiveMatchesItemsProvider
import app.live.MatchesItemsFactory
import app.briremex.MainMatchesViewModel
import app.report.AppReportComposite
import app.repository.impl.BannersRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MainMatchesFilterStore
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Holds no state, so one instance serves every request.
 */
object MainMatchesViewModelDefinition : (Scope, ParametersHolder) -> MainMatchesViewModel {
    /**
     * PendingFlowHolder is the one lookup fetched and cast as the same type. Because each lookup
     * is typed Any until its cast, a wrong class or interface compiles and fails only at runtime
     * with ClassCastException when this definition runs; every call builds a new view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MainMatchesViewModel {
        // Index 0 must hold an Int; it goes fourth, between UserSession and CouponRepository.
        val intValue = params.elementAt(0, Int::class) as Int
        // Several casts cross names: SelectedOutcomeStore to MatchesRouter,
        // LiveMatchesItemsProvider to MatchesItemsFactory, AppReportComposite to
        // UserEventListener, MainMatchesFilterStore to MainMatchesFilterRepository,
        // AppSettingsStorageImpl to UiSettingsStore. Each class must implement its interface, and
        // the argument order must match the constructor.
        return MainMatchesViewModel(
            scope.get<Any>(AppSettingsStorageImpl::class, null, null) as UiSettingsStore,
            scope.get<Any>(IdsRepositoryImpl::class, null, null) as IdsRepository,
            scope.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            intValue,
            scope.get<Any>(CouponRepositoryImpl::class, null, null) as CouponRepository,
            scope.get<Any>(BannersRepositoryImpl::class, null, null) as BannersRepository,
            scope.get<Any>(SelectedOutcomeStore::class, null, null) as MatchesRouter,
            scope.get<Any>(LiveMatchesItemsProvider::class, null, null) as MatchesItemsFactory,
            scope.get<Any>(FavouriteMatchesRepositoryImpl::class, null, null) as FavouritesRepository,
            scope.get<Any>(AppReportComposite::class, null, null) as UserEventListener,
            scope.get<Any>(MainRepositoryImpl::class, null, null) as MainRepository,
            scope.get<Any>(PendingFlowHolder::class, null, null) as PendingFlowHolder,
            scope.get<Any>(MainMatchesFilterStore::class, null, null) as MainMatchesFilterRepository
        )
    }
}
