package di

import app.callbacks3.UserEventListener
import app.contracts.PendingFlowHolder
import app.contracts.UiSettingsStore
import app.actions.MatchesRouter
import app.domain.auth.BannersRepository
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.BrireMexFilterRepository
import app.domain.auth.MainRepository
import app.domain.auth.UserSession
import app.impl.SelectedOutcomeStore
import app.live.LiveMatchesItemsProvider
import app.live.MatchesItemsFactory
import app.briremex.BrireMexViewModel
import app.report.AppReportComposite
import app.repository.impl.BannersRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.BrireMexFilterStore
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl

object BrireMexViewModelDefinition : (ca0.a_2, z90.a_2) -> BrireMexViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): BrireMexViewModel {
        // Index 0 must hold an Int; it goes fourth, between UserSession and CouponRepository.
        val intValue = params.a(0, Int::class) as Int
        // Several casts cross names: SelectedOutcomeStore to MatchesRouter,
        // LiveMatchesItemsProvider to MatchesItemsFactory, AppReportComposite to
        // UserEventListener, BrireMexFilterStore to BrireMexFilterRepository,
        // AppSettingsStorageImpl to UiSettingsStore. Each class must implement its interface, and
        // the argument order must match the constructor.
        return BrireMexViewModel(
            scope.b(null, AppSettingsStorageImpl::class, null) as UiSettingsStore,
            scope.b(null, IdsRepositoryImpl::class, null) as IdsRepository,
            scope.b(null, UserRepositoryImpl::class, null) as UserSession,
            intValue,
            scope.b(null, CouponRepositoryImpl::class, null) as CouponRepository,
            scope.b(null, BannersRepositoryImpl::class, null) as BannersRepository,
            scope.b(null, SelectedOutcomeStore::class, null) as MatchesRouter,
            scope.b(null, LiveMatchesItemsProvider::class, null) as MatchesItemsFactory,
            scope.b(null, QuareNixRepositoryImpl::class, null) as FavouritesRepository,
            scope.b(null, AppReportComposite::class, null) as UserEventListener,
            scope.b(null, MainRepositoryImpl::class, null) as MainRepository,
            scope.b(null, PendingFlowHolder::class, null) as PendingFlowHolder,
            scope.b(null, BrireMexFilterStore::class, null) as BrireMexFilterRepository
        )
    }
}
